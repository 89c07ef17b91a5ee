/*
 * Logs each Unity Ads load success or failure, with its placement ID, at error level.
 */
package app.ads

import android.util.Log
import com.unity3d.ads.IUnityAdsLoadListener

class AdLoadListener : IUnityAdsLoadListener {


    override fun onUnityAdsAdLoaded(placementId: String) {
        Log.e("onUnityAdLoaded: ", placementId)

    }

    override fun onUnityAdsFailedToLoad(placementId: String) {
        Log.e("onUnityFailedToLoad: ", placementId)

    }


}
