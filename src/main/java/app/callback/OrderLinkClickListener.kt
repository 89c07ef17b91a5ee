/*
 * Reads a pasted post link from the custom order dialog and pulls out the post's short code. When
 * the device is online, it looks the post up with the session cookie and hides the profile content
 * behind the progress bar until ProfileLikeCallback gets the reply. The other connection states go
 * to the fragment's no-internet or VPN dialog, each called with 4.
 */
package app.callback

import android.app.Dialog
import android.view.View
import app.ads.AppConfig
import app.ads.PrefsHelper
import app.databinding.CustomOrderDialogBinding
import app.likes.callback.ProfileLikeCallback
import app.util.AppUtils
import com.ei.likes.R
import com.ei.likes.fragment.ProfileFragment

/**
 * Takes the post's short code from an Instagram post link (/p/ or /reel/) and looks the post up;
 * ProfileLikeCallback handles the reply. Any other text is refused with a message.
 */
class OrderLinkClickListener(
    private val fragment: ProfileFragment,
    private val binding: CustomOrderDialogBinding,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val link = binding.postLink.text.toString().trim()
        val shortcode = Regex("^(?:https?://)?(?:www\\.)?instagram\\.com/(?:p|reel)/([A-Za-z0-9_-]+)")
            .find(link)?.groupValues?.get(1)
        if (shortcode == null) {
            AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.invalid_link))
            return
        }
        // The dialog closes only once a short code is found, so an invalid link leaves it open
        // with the text still in place.
        dialog.dismiss()
        // The state is compared as a string. Only the exact values "true" and "false" are matched,
        // and anything else opens the VPN dialog.
        when (AppUtils.getConnectionState(fragment.requireContext())) {
            "true" -> {
                // Preferences are read only while the in-memory cookie is empty, so a cookie
                // already held in AppConfig is used as it is.
                if (AppConfig.cookie == "") {
                    AppConfig.cookie = PrefsHelper.getString(fragment.requireContext(), "COOKIE", "")
                }
                AppUtils.setViewVisible(fragment.binding.profileFragmentParent, false)
                AppUtils.setViewVisible(fragment.binding.progressbar, true)
                ApiClient.getApiService().getSinglePost(shortcode, AppConfig.cookie)
                    .enqueue(ProfileLikeCallback(fragment))
            }
            "false" -> fragment.showNoInternetDialog(4)
            else -> fragment.showVpnDialog(4)
        }
    }
}
