/*
 * Runs the ad flows under Robolectric against the server started by the TestApp.Server rule, and
 * steers the ad SDKs through their static test setters. leoWatchesAnAd signs in, opens the earn
 * screen and taps the ad button. Each test then waits for the header, a toast or the banner
 * container, and compares the balance on screen with the one the server reports. The setters keep
 * their values between tests, so a test sets them before signing in and tearDown puts them back
 * afterwards.
 */
package com.ei.likes

import com.ei.likes.activity.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The rewarded ad for coins (the server credits 10 per ad) and the banner. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @get:Rule
    val app = TestApp.Server()

    @After
    fun tearDown() {
        // Puts back the values the tests change: no load error on either network, one finish
        // report from Unity, and an ad watched to the end.
        MobileAds.setLoadErrorForTest(0)
        UnityAds.setLoadErrorForTest(null)
        UnityAds.setFinishReportsForTest(1)
        RewardedAd.setClosedEarlyForTest(false)
    }

    /** leo.trails (120 coins) has only his own order to like, so the earn screen offers the ad at once. */
    private fun leoWatchesAnAd(): MainActivity {
        val main = signIn("leo.trails", "leo123")
        val earn = openEarn(main)
        TestApp.waitFor("the ad prompt") { earn.binding.watchAds.isShown }
        earn.binding.watchAds.performClick()
        return main
    }

    /**
     * The expected pair for balances: the header text built with coins_format, then the raw count
     * the server holds.
     */
    private fun stars(main: MainActivity, coins: String) = listOf(main.getString(R.string.coins_format, coins), coins)

    @Test
    fun aWatchedAdCreditsTheRewardAndRefreshesTheBalance() {
        val main = leoWatchesAnAd()
        TestApp.waitFor("the reward") { main.binding.coinText.text.contains("130") }
        // The 120 coins before the ad plus the 10 credited gives 130, both on screen and on the
        // server.
        assertEquals(stars(main, "130"), balances(main, "1002"))
        assertEquals(listOf("Test Ad"), TestApp.texts(main.binding.bannerContainer))
    }

    @Test
    fun anAdClosedBeforeItsEndShowsTheMessageAndCreditsNothing() {
        RewardedAd.setClosedEarlyForTest(true)
        val main = leoWatchesAnAd()
        TestApp.waitFor("the message") { ShadowToast.getLatestToast() != null }
        assertEquals("You not watch the complete video.", ShadowToast.getTextOfLatestToast())
        assertEquals(stars(main, "120"), balances(main, "1002"))
    }

    @Test
    fun anAdMobFailureOtherThanTheNetworkPlaysTheUnityAdCreditedOnce() {
        MobileAds.setLoadErrorForTest(AdRequest.ERROR_CODE_NO_FILL)
        // Unity reports the finish twice, yet the test expects a single credit of 10.
        UnityAds.setFinishReportsForTest(2)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        val main = leoWatchesAnAd()
        TestApp.waitFor("the reward") { main.binding.coinText.text.contains("130") }
        // Gives a second finish report time to arrive before the balance is checked, so a second
        // credit would show in the assertion.
        Thread.sleep(300)
        assertEquals(stars(main, "130"), balances(main, "1002"))
        assertEquals(listOf("Test Ad"), TestApp.texts(main.binding.bannerContainer))
    }

    @Test
    fun aBannerFailingOnBothNetworksShowsNoBanner() {
        MobileAds.setLoadErrorForTest(AdRequest.ERROR_CODE_INVALID_REQUEST)
        UnityAds.setLoadErrorForTest("No fill")
        val main = signIn("leo.trails", "leo123")
        // Waits until the Unity banner has been added, then expects the container itself to be
        // hidden.
        TestApp.waitFor("the Unity banner") { main.binding.bannerContainer.getChildAt(0) is BannerView }
        assertFalse(main.binding.bannerContainer.isShown)
    }
}
