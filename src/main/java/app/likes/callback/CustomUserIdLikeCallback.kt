/*
 * Receives the server's answer to a like order and brings the profile screen back from its loading
 * state. On an HTTP error or empty body it shows the status message. On a successful order it
 * saves the returned balance to preferences and MainActivity refreshes its header from there.
 */
package app.likes.callback

import app.ads.AppConfig
import app.ads.PrefsHelper
import app.model.PurchaseCoinResponse
import app.util.AppUtils
import com.ei.likes.activity.MainActivity
import com.ei.likes.fragment.ProfileFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of a like order placed from the grid or by link: restores the profile, shows the
 * server's message and, when the order is taken, stores the new balance and refreshes the header.
 */
class CustomUserIdLikeCallback(private val fragment: ProfileFragment) : Callback<PurchaseCoinResponse> {
    override fun onResponse(call: Call<PurchaseCoinResponse>, response: Response<PurchaseCoinResponse>) {
        try {
            // The profile is restored before anything else, so both the error return and the
            // success path end the loading state.
            AppUtils.setViewVisible(fragment.binding.profileFragmentParent, true)
            AppUtils.setViewVisible(fragment.binding.progressbar, false)
            val result = response.body()
            // Both a non-2xx status and a missing body show the HTTP status text and leave the
            // stored balance unchanged.
            if (!response.isSuccessful || result == null) {
                AppUtils.showToast(fragment.requireContext(), response.message())
                return
            }
            // Comparing with true treats a null success the same as false, so the balance is not
            // touched.
            if (result.success == true) {
                // The balance is stored only when totalCoins is present. MainActivity.refreshCoins
                // reads it back from TOTALCOIN. For example, totalCoins 250 is saved as "250".
                result.data?.totalCoins?.let {
                    AppConfig.totalCoins = it.toString()
                    PrefsHelper.putString(fragment.requireContext(), "TOTALCOIN", AppConfig.totalCoins)
                    (fragment.activity as MainActivity).refreshCoins()
                }
            }
            // The server message is shown whether the order was taken or refused.
            AppUtils.showToast(fragment.requireContext(), result.message)
        } catch (e: Exception) {
            // If the fragment is detached, requireContext throws IllegalStateException. The
            // exception is only logged here.
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<PurchaseCoinResponse>, t: Throwable) {
        try {
            AppUtils.setViewVisible(fragment.binding.profileFragmentParent, true)
            AppUtils.setViewVisible(fragment.binding.progressbar, false)
            AppUtils.showToast(fragment.requireContext(), t.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
