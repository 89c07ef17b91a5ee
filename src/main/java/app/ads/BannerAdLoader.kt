/*
 * Handles Google Mobile Ads banner events for one container. It shows the container on load. On
 * any failure except a network error, it swaps in a Unity 320x50 banner on placement Banner_ins,
 * whose own listener later shows or hides the container.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class BannerAdLoader(val container: ViewGroup, private val context: Context) : AdListener() {

    override fun onAdLoaded() {
        container.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("onAdMobBFailed: ", error.code.toString() + " " + error.message)
        // Fall back to a Unity banner unless the failure was a network error
        if (error.code != AdRequest.ERROR_CODE_NETWORK_ERROR) {
            // This cast sits outside the try, so a context that is not an Activity throws out of
            // this callback.
            val activity = context as Activity
            try {
                if (!AdState.initialized) {
                    AdState.initialized = true
                    UnityAds.initialize(
                        activity,
                        "YOUR_UNITY_GAME_ID",
                        false,
                        true,
                        UnityAdsInitListener()
                    )
                    UnityAds.addListener(AdsFinishListener(activity))
                }
                // Removes the failed banner so that only the Unity view remains.
                container.removeAllViews()
                val bannerAdView = BannerView(
                    activity,
                    "Banner_ins",
                    UnityBannerSize(320, 50))

                bannerAdView.listener = BannerEventListener(container)

                bannerAdView.load()
                (bannerAdView.parent as? ViewGroup)?.removeView(bannerAdView)
                // The detach just before this avoids the exception addView raises for a view that
                // already has a parent.
                container.addView(bannerAdView)

            } catch (e: Exception) {
                Log.e("UnityAd", "addBanner: ", e)
            }
        }
    }
}
