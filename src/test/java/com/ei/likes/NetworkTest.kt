/*
 * Tests the network dialogs, the share button and the countdown clock. TestApp.network and
 * TestApp.wifi set the connection the app sees. shows checks the latest dialog for a text, and tap
 * presses one of its buttons and then runs the main looper. The dialog tests move between no
 * network, VPN and Wi-Fi and follow each dialog to the next one. The clock test drives a
 * CountDownClock by idling the looper for set durations.
 */
package com.ei.likes

import android.content.DialogInterface
import android.content.Intent
import android.net.NetworkCapabilities
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ei.likes.activity.SplashActivity
import com.ei.likes.custom.CountDownClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The no-internet and VPN dialogs, sharing the referral code, and the countdown clock. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @get:Rule
    val app = TestApp.Server()

    /**
     * False when no dialog has been shown yet; otherwise the dialog must be showing and hold the
     * text in its views.
     */
    private fun shows(text: String) = ShadowDialog.getLatestDialog()?.let { it.isShowing && TestApp.texts(it.window!!.decorView).contains(text) } == true

    /** Taps a button of the latest alert dialog (its click arrives through the main looper). */
    private fun tap(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutNetworkTheNoInternetDialogShowsAndRetryLoadsOnceItReturns() {
        TestApp.network(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val noInternet = splash.getString(R.string.no_internet)
        assertTrue(shows(noInternet))
        // retry while still offline asks again
        tap(DialogInterface.BUTTON_POSITIVE)
        assertTrue(shows(noInternet))
        // With Wi-Fi back, retry moves on to the announcement.
        TestApp.wifi()
        tap(DialogInterface.BUTTON_POSITIVE)
        TestApp.waitFor("announcement") { shows("Welcome") }
    }

    @Test
    fun aVpnShowsTheVpnDialogAndExitAsksBeforeLeaving() {
        val main = signIn("leo.trails", "leo123")
        TestApp.network(NetworkCapabilities.TRANSPORT_VPN)
        main.findViewById<View>(R.id.nav_orders).performClick()
        // With a VPN active, the tab change brings up the VPN dialog.
        assertTrue(shows(main.getString(R.string.vpn_message)))
        TestApp.network(null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vpn_retry).performClick()
        // Retrying with no network leads to the no-internet dialog rather than back to the app.
        assertTrue(shows(main.getString(R.string.no_internet)))
        tap(DialogInterface.BUTTON_NEGATIVE)
        // Declining the retry asks for exit confirmation, and confirming finishes the activity.
        assertTrue(shows(main.getString(R.string.exit_string)))
        tap(DialogInterface.BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theShareIntentCarriesTheCodeAndCoins() {
        val main = signIn("maya.lens", "maya123")
        val share = main.findViewById<View>(R.id.share_button)
        assertTrue(share.isShown)
        share.performClick()
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The text carries maya's referral code and the 20 stars it grants.
        assertEquals("Get 20 stars free with my code MAYA1001: https://play.google.com/store/apps/details?id=com.ei.likes", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theClockShowsTheTimeLeftWarnsOnceAndFinishes() {
        val clock = CountDownClock(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        val heard = ArrayList<String>()
        clock.listener = object : CountDownClock.CountdownListener {
            override fun onWarning() { heard.add("warning") }
            override fun onFinished() { heard.add("finished") }
        }
        // 1 day, 2 hours, 3 minutes and 4 seconds, which is 93784 seconds, given in milliseconds.
        clock.startCountDown(((1 * 24 + 2) * 3600 + 3 * 60 + 4) * 1000L)
        assertEquals("01:02:03:04", clockText(clock))
        // After 26 hours and 2 minutes, 1 minute 4 seconds remain and no callback has fired yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofHours(26).plusMinutes(2))
        assertEquals("00:00:01:04", clockText(clock))
        assertEquals(listOf<String>(), heard)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        // Two more minutes pass the end: the warning comes once, before finished.
        assertEquals(listOf("warning", "finished"), heard)
    }
}
