/*
 * When a shown AdMob rewarded ad closes, reports its outcome to AppConfig.rewardCallback, based on
 * whether UserRewardListener set rewardGranted. It then clears the flag and starts loading the
 * next ad.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedAdListener(private val activity: Activity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        if (AppConfig.rewardCallback != null) {
            if (AdMobManager.rewardGranted) {
                AppConfig.rewardCallback!!.onSelected("AdMob")
            } else {
                AppConfig.rewardCallback!!.onCleared("You not watch the complete video.")
            }
        }
        AdMobManager.rewardGranted = false
        AdMobManager.loadRewardedAd(activity)
    }

    override fun onAdShowedFullScreenContent() {
        // Resetting at show time keeps a grant from an earlier ad from carrying over.
        AdMobManager.rewardGranted = false
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }
}
