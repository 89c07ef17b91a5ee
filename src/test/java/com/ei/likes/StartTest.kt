/*
 * Robolectric tests of the app's start: SplashActivity shows an announcement whose button leads to
 * NewAccountActivity on a first start and to MainActivity once an account is saved. The class's
 * own signIn stops at the sign-in screen, unlike the top-level signIn, so tests can check what it
 * stores or refuses. The maintenance test swaps the rule's server for one whose data turns
 * maintenence_mode on.
 */
package com.ei.likes

import android.view.View
import android.widget.EditText
import app.ads.PrefsHelper
import app.database.DatabaseManager
import com.ei.likes.activity.MainActivity
import com.ei.likes.activity.NewAccountActivity
import com.ei.likes.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.LikesServer

/** The start and adding an account, through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val app = TestApp.Server()

    @Test
    fun splashShowsTheAnnouncementThenTheSignInScreen() {
        // With no account saved yet, the announcement leads to the sign-in screen.
        assertEquals(NewAccountActivity::class.java.name, startPastAnnouncement().component!!.className)
    }

    /** Starts the app, checks the announcement and presses its button; returns the next screen. */
    private fun startPastAnnouncement(): android.content.Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.waitFor("announcement") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // contains matches a whole text, so one TextView in the dialog must read exactly Welcome.
        assertTrue(TestApp.texts(dialog.window!!.decorView).contains("Welcome"))
        dialog.findViewById<View>(R.id.ok_button).performClick()
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun signingInStoresTheSelectedAccountAndOpensTheMainScreen() {
        val activity = signIn("maya.lens", "maya123")
        // Waiting for the next activity means the sign-in reply has been handled.
        TestApp.waitFor("main screen") { shadowOf(activity).nextStartedActivity != null }
        val app = RuntimeEnvironment.getApplication()
        assertEquals("1001", PrefsHelper.getString(app, "USER_ID", ""))
        // The database is read on a separate thread and get() waits for the selected account.
        val selected = java.util.concurrent.Executors.newSingleThreadExecutor()
            .submit<app.database.User?> { DatabaseManager.getInstance(app).database.userDao().getSelected() }.get()
        assertEquals("maya.lens", selected!!.username)
        // a second start goes on to the main screen
        assertEquals(MainActivity::class.java.name, startPastAnnouncement().component!!.className)
    }

    @Test
    fun maintenanceStopsAtItsMessage() {
        app.server.stop()
        // The flag is turned on by text replacement, so it only works while data.json spells it
        // exactly as "maintenence_mode": ["0"].
        val data = java.io.File("stubs/stubserver/data.json").readText()
            .replace("\"maintenence_mode\": [\"0\"]", "\"maintenence_mode\": [\"1\"]")
        val file = java.io.File.createTempFile("maintenance", ".json").apply { writeText(data) }
        app.server = LikesServer.start(0, file.path)
        // The app finds its server through the likes.server property, as TestApp.startServer sets
        // it, so it must point at the new server before the splash starts.
        System.setProperty("likes.server", app.server.baseUrl())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.waitFor("maintenance message") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("maintenance") })
        // Under maintenance the splash opens no other screen.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aWrongPasswordStaysOnTheSignInScreenWithAMessage() {
        val activity = signIn("maya.lens", "wrong")
        TestApp.waitFor("message") { ShadowToast.getLatestToast() != null }
        // Only that some message appears is checked, not its wording.
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /**
     * Builds the sign-in screen directly, without the splash, and returns it so the caller can
     * watch what it starts.
     */
    private fun signIn(user: String, password: String): NewAccountActivity {
        val activity = Robolectric.buildActivity(NewAccountActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.username).setText(user)
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<View>(R.id.login_button).performClick()
        return activity
    }
}
