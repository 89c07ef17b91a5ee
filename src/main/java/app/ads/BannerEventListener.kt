/*
 * Toggles a container's visibility from Unity banner events. It shows the container when a banner
 * loads, and logs the error and hides the container when one fails; clicks and leaving the app are
 * ignored.
 */
package app.ads

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView

class BannerEventListener(val container: ViewGroup) : BannerView.IListener {
    override fun onBannerLoaded(view: BannerView) {
        container.visibility = View.VISIBLE
    }

    override fun onBannerClick(bannerView: BannerView) {

    }

    override fun onBannerFailedToLoad(bannerView: BannerView, bannerErrorInfo: BannerErrorInfo) {
        Log.e("onUnityBFailed: ", bannerErrorInfo.errorCode.toString() + " " + bannerErrorInfo.errorMessage)
        container.visibility = View.GONE
    }

    override fun onBannerLeftApplication(bannerView: BannerView) {

    }
}
