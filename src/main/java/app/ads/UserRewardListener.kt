/*
 * Marks the current AdMob rewarded ad as earned, which RewardedAdListener checks on dismiss.
 */
package app.ads

import com.google.android.gms.ads.rewarded.RewardItem

object UserRewardListener : com.google.android.gms.ads.OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        AdMobManager.rewardGranted = true
    }
}
