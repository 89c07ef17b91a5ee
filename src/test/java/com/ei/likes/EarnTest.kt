/*
 * Tests earning coins on the earn screen against the test server: maya.lens (user 1001, 200 stars)
 * likes posts that leo.trails has ordered likes for. The top-level helpers are shared with the
 * other test files. openEarn switches to the earn fragment, balances and profile read the header
 * and the server's profile, and clockText and seconds turn a CountDownClock's digit cards into a
 * string and then into seconds. Each test waits for the like button or the ad prompt, then checks
 * the header, the server balance and the order's received count. The offer tests restart the
 * server with changed settings before signing in.
 */
package com.ei.likes

import android.view.View
import app.ads.AppConfig
import app.callback.ApiClient
import com.ei.likes.activity.MainActivity
import com.ei.likes.custom.CountDownClock
import com.ei.likes.fragment.EarnFragment
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens the earn screen from the main screen's footer. */
fun openEarn(main: MainActivity): EarnFragment {
    main.findViewById<View>(R.id.nav_earn).performClick()
    // The cast expects the click to have put EarnFragment in the container already; anything else
    // there throws ClassCastException.
    return main.supportFragmentManager.findFragmentById(R.id.fragment_container) as EarnFragment
}

/** The balance in the header and in the app's server for the account. */
fun balances(main: MainActivity, userId: String): List<String> =
    listOf(main.binding.coinText.text.toString(), profile(userId).totalCoins!!)

/** What the clock's eight digit cards show, as dd:hh:mm:ss. */
fun clockText(clock: CountDownClock) = with(clock.binding) {
    // The eight cards are read in order and paired, so 0,1,0,2,0,3,0,4 becomes 01:02:03:04.
    listOf(digit, digit2, digit3, digit4, digit5, digit6, digit7, digit8).map { it.binding.textView.text }
        .chunked(2) { it.joinToString("") }.joinToString(":")
}

/**
 * Turns dd:hh:mm:ss into seconds: 01:02:03:04 gives ((1*24+2)*60+3)*60+4 = 93784.
 */
fun seconds(clock: String) = clock.split(":").map { it.toInt() }.let { ((it[0] * 24 + it[1]) * 60 + it[2]) * 60 + it[3] }

/**
 * A blocking call through execute; the !! throws if the server answers without a body or data.
 */
fun profile(userId: String) = ApiClient.getApiService().getUserProfile(
    MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", userId).build()
).execute().body()!!.data!!

/** Earning coins: leo.trails has an open order on LEO04 (post 3004: 10 likes needed, 2 received). */
@RunWith(RobolectricTestRunner::class)
class EarnTest {
    @get:Rule
    val app = TestApp.Server()

    /**
     * The received count of leo's first like order, the one on post 3004.
     */
    private fun leoOrderReceived() = profile("1002").likeOrder!![0].received

    @Test
    fun likingAnOrderedPostCreditsTheCoinsAndCountsForTheOrder() {
        val main = signIn("maya.lens", "maya123")
        val earn = openEarn(main)
        TestApp.waitFor("the post") { earn.binding.like.isShown }
        assertEquals("Like this post and earn 3 stars", earn.binding.coinText.text.toString())
        earn.binding.like.performClick()
        TestApp.waitFor("no post left") { earn.binding.watchAds.isShown }
        // The 200 before the like plus the 3 stars offered gives 203, both in the header and on
        // the server.
        assertEquals(listOf(main.getString(R.string.coins_format, "203"), "203"), balances(main, "1001"))
        assertEquals("3", leoOrderReceived())
        assertTrue(earn.binding.coinText.text.contains("No post available"))
        assertTrue(earn.binding.adText.isShown)
        assertFalse(earn.binding.like.isShown)
    }

    @Test
    fun aPostAlreadyLikedOnInstagramIsSkipped() {
        val main = signIn("maya.lens", "maya123")
        // The like is made through the API before the screen loads, so the post is already liked
        // and must be passed over.
        ApiClient.getApiService().likeMedia("3004", AppConfig.cookie).execute()
        val earn = openEarn(main)
        TestApp.waitFor("no post left") { earn.binding.watchAds.isShown }
        assertFalse(earn.binding.image.isShown)
        assertTrue(earn.binding.coinText.text.contains("No post available"))
        assertEquals("2", leoOrderReceived())
    }

    @Test
    fun theServerRefusingTheLikeReportLeavesTheBalance() {
        val main = signIn("maya.lens", "maya123")
        val earn = openEarn(main)
        TestApp.waitFor("the post") { earn.binding.like.isShown }
        // The same account skips the post on another device meanwhile.
        ApiClient.getApiService().skipPost("1001", "3004").execute()
        earn.binding.like.performClick()
        TestApp.waitFor("the refusal") { earn.binding.watchAds.isShown }
        assertEquals("This post takes no more likes", earn.binding.coinText.text.toString())
        assertEquals(listOf(main.getString(R.string.coins_format, "200"), "200"), balances(main, "1001"))
        assertEquals("2", leoOrderReceived())
    }

    @Test
    fun afterAnAdsBreakTheNextLikeGoesOnToTheNextPost() {
        // A second order, on post 3002, gives maya a post to like on each side of the break.
        val order = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", "1002")
            .addFormDataPart("type", "0").addFormDataPart("needed", "10").addFormDataPart("post_id", "3002")
            .addFormDataPart("short_code", "LEO02").build()
        assertTrue(ApiClient.getApiService().placeOrder(order).execute().body()!!.success!!)
        val main = signIn("maya.lens", "maya123")
        AppConfig.postsSinceBreak = AppConfig.postsBetweenBreaks + 1 // as many posts liked as come between two breaks
        val earn = openEarn(main)
        TestApp.waitFor("the post") { earn.binding.like.isShown }
        earn.binding.like.performClick()
        TestApp.waitFor("the ads break") { earn.binding.watchAds.isShown }
        // The break uses this text, unlike the No post available text shown when the list is
        // empty.
        assertEquals("No Post Available!!", earn.binding.coinText.text.toString())
        earn.binding.next.performClick()
        TestApp.waitFor("the next post") { earn.binding.like.isShown }
        earn.binding.like.performClick()
        TestApp.waitFor("no post left") { earn.binding.watchAds.isShown }
        assertTrue(earn.binding.coinText.text.contains("No post available"))
        // Two likes at 3 stars each: 200 + 3 + 3 = 206.
        assertEquals(listOf(main.getString(R.string.coins_format, "206"), "206"), balances(main, "1001"))
    }

    @Test
    fun aRunningOfferShowsItsBonusAndTheTimeLeftUntilItEnds() {
        // Ends the offer 90 seconds from now, in Unix seconds.
        app.restartWith { it.getAsJsonObject("settings").addProperty("offer_endtime", System.currentTimeMillis() / 1000 + 90) }
        val earn = openEarn(signIn("maya.lens", "maya123"))
        assertEquals("20% more stars on every pack", earn.binding.percentage.text.toString())
        assertTrue(earn.binding.percentage.isShown && earn.binding.countDownClock.isShown)
        val start = clockText(earn.binding.countDownClock)
        // Signing in takes some of the time, so anything from 60 to 90 seconds left passes.
        assertTrue(start, seconds(start) in 60..90)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(seconds(start) - 30, seconds(clockText(earn.binding.countDownClock)))
        // In total 30 + 61 = 91 seconds pass, more than the at most 90 left, so the offer has
        // ended and both views hide.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertFalse(earn.binding.percentage.isShown || earn.binding.countDownClock.isShown)
    }

    @Test
    fun withNoOfferOrAnEndedOneTheEarnScreenShowsNoClock() {
        // An offer of 0 turns the offer off; an offer_endtime of 1 lies one second after the
        // epoch, long past.
        for (setting in listOf("offer" to "0", "offer_endtime" to "1")) {
            app.restartWith { it.getAsJsonObject("settings").addProperty(setting.first, setting.second) }
            val earn = openEarn(signIn("maya.lens", "maya123"))
            assertFalse(setting.first, earn.binding.percentage.isShown || earn.binding.countDownClock.isShown)
        }
    }
}
