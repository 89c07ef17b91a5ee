package com.ei.likes

import android.view.View
import app.ads.AppConfig
import app.callback.ApiClient
import com.ei.likes.activity.MainActivity
import com.ei.likes.fragment.EarnFragment
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app as a user does (splash, announcement, sign-in) and returns the main screen. */
fun openEarn(main: MainActivity): EarnFragment {
    main.findViewById<View>(R.id.nav_earn).performClick()
    return main.supportFragmentManager.findFragmentById(R.id.fragment_container) as EarnFragment
}

/** The balance in the header and in the app's server for the account. */
fun balances(main: MainActivity, userId: String): List<String> =
    listOf(main.binding.coinText.text.toString(), profile(userId).totalCoins!!)

fun profile(userId: String) = ApiClient.getApiService().getUserProfile(
    MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", userId).build()
).execute().body()!!.data!!

/** J6: leo.trails has an open order on LEO04 (post 3004: 10 likes needed, 2 received). */
@RunWith(RobolectricTestRunner::class)
class EarnTest {
    @get:Rule
    val app = TestApp.Server()

    private fun leoOrderReceived() = profile("1002").likeOrder!![0].recieved

    @Test
    fun likingAnOrderedPostCreditsTheCoinsAndCountsForTheOrder() {
        val main = signIn("maya.lens", "maya123")
        val earn = openEarn(main)
        TestApp.waitFor("the post") { earn.binding.like.isShown }
        assertEquals("Like this post and earn 3 stars", earn.binding.coinText.text.toString())
        earn.binding.like.performClick()
        TestApp.waitFor("no post left") { earn.binding.watchAds.isShown }
        assertEquals(listOf(main.getString(R.string.coins_format, "203"), "203"), balances(main, "1001"))
        assertEquals("3", leoOrderReceived())
        assertTrue(earn.binding.coinText.text.contains("No post available"))
        assertTrue(earn.binding.adText.isShown)
        assertFalse(earn.binding.like.isShown)
    }

    @Test
    fun aPostAlreadyLikedOnInstagramIsSkipped() {
        val main = signIn("maya.lens", "maya123")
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
        val order = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", "1002")
            .addFormDataPart("type", "0").addFormDataPart("needed", "10").addFormDataPart("post_id", "3002")
            .addFormDataPart("short_code", "LEO02").build()
        assertTrue(ApiClient.getApiService().placeOrder(order).execute().body()!!.success!!)
        val main = signIn("maya.lens", "maya123")
        AppConfig.version = AppConfig.randomValue + 1 // as many posts liked as come between two breaks
        val earn = openEarn(main)
        TestApp.waitFor("the post") { earn.binding.like.isShown }
        earn.binding.like.performClick()
        TestApp.waitFor("the ads break") { earn.binding.watchAds.isShown }
        assertEquals("No Post Available!!", earn.binding.coinText.text.toString())
        earn.binding.next.performClick()
        TestApp.waitFor("the next post") { earn.binding.like.isShown }
        earn.binding.like.performClick()
        TestApp.waitFor("no post left") { earn.binding.watchAds.isShown }
        assertTrue(earn.binding.coinText.text.contains("No post available"))
        assertEquals(listOf(main.getString(R.string.coins_format, "206"), "206"), balances(main, "1001"))
    }
}
