/*
 * Mirrors Unity Ads initialization into AdState.initialized: true on completion, and false with
 * the error logged on failure. The banner and rewarded fallbacks therefore retry initialization on
 * their next attempt.
 */
package app.ads

import android.util.Log
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityAdsInitListener : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        AdState.initialized = true
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {
        AdState.initialized = false
        Log.e("onUnityInitFailedStr: ", message)
        Log.e("onUnityInitFailed: ", error.name)
    }
}
