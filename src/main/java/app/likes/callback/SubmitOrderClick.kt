/*
 * Confirms a like order from the order dialog, using the seek bar's progress as the like count.
 * With at least 10 likes and a connection state of "true", it posts a multipart form through
 * ApiClient, and CustomUserIdLikeCallback takes the reply. Other states open a no-internet or VPN
 * dialog instead. The dialog is dismissed at the end of the click, so a count under 10 just closes
 * it.
 */
package app.likes.callback

import android.app.Dialog
import android.view.View
import app.ads.AppConfig
import app.ads.PrefsHelper
import app.callback.ApiClient
import app.databinding.OrderDialogBinding
import app.model.EdgesItem
import app.util.AppUtils
import com.ei.likes.fragment.ProfileFragment
import okhttp3.MultipartBody

class SubmitOrderClick(
    @JvmField val fragment: ProfileFragment,
    @JvmField val dialogBinding: OrderDialogBinding,
    @JvmField val postItem: EdgesItem,
    @JvmField val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val likeCount = dialogBinding.seekBar.progress
        // For example, progress 9 skips the whole branch and sends nothing.
        if (likeCount >= 10) {
            if (AppUtils.getConnectionState(fragment.requireContext()) == "true") {
                // The profile is hidden behind the progress bar before the request is built.
                // CustomUserIdLikeCallback receives the result.
                AppUtils.setViewVisible(fragment.binding.profileFragmentParent, false)
                AppUtils.setViewVisible(fragment.binding.progressbar, true)

                // user_id is taken from AppConfig.userId. When that is empty, it is first
                // reloaded from the stored USER_ID preference.
                if (AppConfig.userId == "") {
                    val storedUserId = PrefsHelper.getString(
                        fragment.requireContext(), "USER_ID", AppConfig.userId
                    )
                    AppConfig.userId = (storedUserId)
                }

                val builder: MultipartBody.Builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                builder.addFormDataPart("user_id", AppConfig.userId)
                // The node and its displayUrl, nodeId and shortcode must be non-null; a null
                // throws here, before any request is sent.
                builder.addFormDataPart("image_url", postItem.node?.displayUrl!!)
                builder.addFormDataPart("type", "0")
                builder.addFormDataPart("needed", likeCount.toString())
                builder.addFormDataPart("post_id", postItem.node!!.nodeId!!)
                builder.addFormDataPart("fromapp", "1")
                builder.addFormDataPart("short_code", postItem.node!!.shortcode!!)
                val requestBody: MultipartBody = builder.build()

                // enqueue returns at once, so the dismiss below does not wait for the server.
                ApiClient.getApiService().placeOrder(requestBody)
                    .enqueue(CustomUserIdLikeCallback(fragment))
            } else {
                // Reached for any state but "true": "false" shows the no-internet dialog, and any
                // other value shows the VPN one.
                if (AppUtils.getConnectionState(fragment.requireContext()) == "false") {
                    fragment.showNoInternetDialog(4)
                } else {
                    fragment.showVpnDialog(4)
                }
            }
        }
        dialog.dismiss()
    }
}
