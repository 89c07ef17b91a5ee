/*
 * Loads one Google Mobile Ads rewarded ad into shared state. When that load fails for any reason
 * other than a network error, it falls back to the Unity Ads rewardedVideo placement, initializing
 * Unity at most once. Other listeners share rewardedAd and rewardGranted: UserRewardListener sets
 * the flag, and RewardedAdListener reads it on dismiss and then calls loadRewardedAd again, so
 * each closed ad is followed by a fresh load.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.ei.likes.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.unity3d.ads.UnityAds

object AdMobManager {
    /**
     * Holds the last loaded ad. It is nulled at the start of each load, so callers see null until
     * onAdLoaded fires.
     */
    var rewardedAd: RewardedAd? = null
    /**
     * Set by UserRewardListener and reset by RewardedAdListener both on show and on dismiss, so it
     * only reflects the ad currently on screen.
     */
    var rewardGranted = false

    class RewardedLoadCallback(private val context: Context) : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) {
            rewardedAd = ad
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.e("onRewardedAdFailed", loadAdError.message)
            // Fall back to a Unity rewarded video unless the failure was a network error
            if (loadAdError.code != AdRequest.ERROR_CODE_NETWORK_ERROR) {
                // AdState.initialized is set before the asynchronous init finishes, which stops a
                // second failure from initializing Unity or adding its finish listener again.
                // UnityAdsInitListener sets it back to false on failure, so a later fallback
                // retries.
                if (!AdState.initialized) {
                    AdState.initialized = true
                    UnityAds.initialize(
                        context,
                        "YOUR_UNITY_GAME_ID",
                        false,
                        true,
                        UnityAdsInitListener()
                    )
                    UnityAds.addListener(AdsFinishListener(context))
                }
                // Skips the request when the placement already has an ad ready.
                if (!UnityAds.isReady("rewardedVideo")) {
                    UnityAds.load("rewardedVideo", AdLoadListener())
                }
            }
        }
    }

    fun initialize(ctx: Context) {
        MobileAds.initialize(ctx)
        // The test-device configuration below is applied only after this call has already issued
        // the first load request.
        loadRewardedAd(ctx)

        val list = listOf("33BE2250B43518CCDA7DE426D04EE231")
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(list)
            .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
    }

    fun loadRewardedAd(context: Context) {
        // With ads disabled this returns before clearing, so any previously loaded ad stays in
        // rewardedAd.
        if (!AppConfig.adsEnabled) {
            return
        }
        // Dropping the old ad first means that if this load fails, nothing is left to show rather
        // than an already-used ad.
        rewardedAd = null
        val adRequest = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
        val loadCallback = RewardedLoadCallback(context)
        RewardedAd.load(
            context,
            context.resources.getString(R.string.adMob_rewarded),
            adRequest,
            loadCallback
        )
    }
}
