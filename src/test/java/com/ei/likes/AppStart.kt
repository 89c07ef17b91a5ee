/*
 * Walks through the app screen by screen, the way a user starts it. It starts the test server,
 * launches the splash screen and dismisses the announcement dialog if one shows. It then builds
 * each activity named by the intent the previous one started. On every screen, show prints the
 * visible texts and writes a PNG of the decor view. When the system property likes.user is set,
 * the sign-in form is filled in and submitted; otherwise the first other screen ends the walk, and
 * on the main screen each footer tab is captured too.
 */
package com.ei.likes

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import com.ei.likes.activity.MainActivity
import com.ei.likes.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (not part of the test run): the app as a user starts it here, with
 * Robolectric as the host and the local server replacement. Prints each screen's texts and saves
 * a screenshot of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = TestApp.startServer()
        println("server: " + server.baseUrl())
        TestApp.wifi()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("splash", activity.window.decorView)
        // The splash screen either shows the announcement or moves straight on, so either outcome
        // ends the wait.
        TestApp.waitFor("the settings") { ShadowDialog.getLatestDialog() != null || shadowOf(activity).nextStartedActivity != null }
        ShadowDialog.getLatestDialog()?.let { dialog ->
            show("announcement", dialog.window!!.decorView)
            dialog.findViewById<View>(R.id.ok_button).performClick()
        }
        var next: Intent? = shadowOf(activity).nextStartedActivity
        while (next != null) {
            // The class comes from the intent's component name, and the intent itself is passed so
            // the new screen gets its extras.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            TestApp.waitFor("the screen", 3000) { true }
            show(activity.javaClass.simpleName, activity.window.decorView)
            val user = System.getProperty("likes.user")
            if (activity.javaClass.simpleName == "NewAccountActivity" && user != null) {
                activity.findViewById<EditText>(R.id.username).setText(user)
                activity.findViewById<EditText>(R.id.password).setText(System.getProperty("likes.password", ""))
                activity.findViewById<View>(R.id.login_button).performClick()
                val signIn = activity
                // Stores the activity that sign-in starts in next, so the loop goes on with it;
                // the form's activity was copied to a val so the lambda keeps checking that one.
                TestApp.waitFor("signing in") { shadowOf(signIn).nextStartedActivity?.also { next = it } != null }
            } else {
                // Gives the screen time to load its data before the second screenshot.
                Thread.sleep(1500)
                TestApp.waitFor("the screen", 1000) { true }
                show(activity.javaClass.simpleName + "-loaded", activity.window.decorView)
                // then each screen of the main screen's footer
                if (activity is MainActivity) for ((name, id) in listOf("earn" to R.id.nav_earn, "orders" to R.id.nav_orders,
                        "feed" to R.id.nav_followers, "coins" to R.id.nav_coins)) {
                    activity.findViewById<View>(id).performClick()
                    Thread.sleep(1500)
                    show("MainActivity-$name", activity.window.decorView)
                }
                // Any screen other than the sign-in form ends the loop.
                next = null
            }
        }
        server.stop()
    }

    private fun show(name: String, view: View) {
        TestApp.waitFor("layout", 1000) { true }
        println("== $name: " + TestApp.texts(view).joinToString(" | "))
        // An unmeasured view falls back to 720 by 1280 pixels, which is 360 by 640 dp at the xhdpi
        // factor of 2 set in @Config.
        val width = if (view.width > 0) view.width else 720
        val height = if (view.height > 0) view.height else 1280
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creates target/screens if needed; an existing file of the same name is overwritten.
        val out = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: " + out.path)
    }
}
