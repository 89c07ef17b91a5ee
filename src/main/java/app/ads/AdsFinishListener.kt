/*
 * Handles the end of a Unity ad, but only for the rewardedVideo placement. A completed view fires
 * the shared reward callback at most once per five-second window, and any other finish state
 * reports a refusal message. Afterwards it starts Unity Ads if the shared flag is unset and loads
 * the next rewarded video.
 */
package app.ads

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds

class AdsFinishListener(private val context: Context) : IUnityAdsListener {

    override fun onUnityAdsReady(placementId: String) {

    }

    override fun onUnityAdsStart(placementId: String) {

    }

    override fun onUnityAdsFinish(placementId: String, finishState: UnityAds.FinishState) {
        if ("rewardedVideo" == placementId) {
            if (finishState == UnityAds.FinishState.COMPLETED) {
                Log.e("onUnityAdsFinish: ", "normalCall")
                // Ignore repeated completion callbacks within 5 seconds
                if (SystemClock.elapsedRealtime() - AdState.lastCallTime < 5000) {
                    return
                }
                AdState.lastCallTime = SystemClock.elapsedRealtime()
                Log.e("onUnityAdsFinish: ", "SingleCall")

                AppConfig.rewardCallback?.onSelected("UnityAds")
            } else {
                Log.e("onUnityAdsFinish: ", "failedCall")
                AppConfig.rewardCallback?.onCleared("You not watch the complete video.")
            }

            // Initialize Unity Ads once, then preload the next rewarded video
            if (!AdState.initialized) {
                // The flag is set before initialize so that later finishes never re-enter this
                // branch.
                AdState.initialized = true
                UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", false, true, UnityAdsInitListener())
                UnityAds.addListener(AdsFinishListener(context))
            }
            if (!UnityAds.isReady("rewardedVideo")) {
                UnityAds.load("rewardedVideo", AdLoadListener())
            }
        }
    }

    override fun onUnityAdsError(unityAdsError: UnityAds.UnityAdsError, message: String) {
    }


}
