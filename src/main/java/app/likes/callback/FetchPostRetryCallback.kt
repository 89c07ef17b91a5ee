/*
 * Applies the reply to a repeated next-post request to EarnFragment, using the same branches as
 * FetchPostCallback, so a change to one class has to be mirrored in the other for both requests to
 * behave alike. fragment.loading is cleared on every path. Success with fetchPost false shows the
 * message screen, and success with fetchPost true passes the post to skipPost or checkPostStatus.
 * An HTTP error shows a toast and fetches again through loadNextPost.
 */
package app.likes.callback

import app.ads.AppConfig
import app.model.FetchPostResponse
import app.util.AppUtils
import com.ei.likes.fragment.EarnFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchPostRetryCallback(private val fragment: EarnFragment) :
    Callback<FetchPostResponse> {
    override fun onResponse(
        call: Call<FetchPostResponse>,
        response: Response<FetchPostResponse>
    ) {
        try {
            // Cleared before the body is read, so loading is still false when a null body or a
            // null success, data or fetchPost throws into the catch.
            fragment.loading = false
            if (response.isSuccessful) {
                val resData = response.body()!!
                val likeInfo = resData.data
                if (resData.success!!) {
                    // A reply with success true but no data object throws at likeInfo!!, and the
                    // catch only logs it.
                    if (!likeInfo!!.fetchPost!!) {
                        AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
                        AppUtils.setViewVisible(fragment.binding.like, false)
                        AppUtils.setViewVisible(fragment.binding.image, false)
                        AppUtils.setViewVisible(fragment.binding.coinText, true)
                        AppUtils.setViewVisible(fragment.binding.next, true)
                        AppUtils.setViewVisible(fragment.binding.noPostOrder, true)
                        // watchAds and adText are shown only when AppConfig.adsEnabled is true,
                        // both here and in the success=false message screen.
                        AppUtils.setViewVisible(fragment.binding.watchAds, AppConfig.adsEnabled)
                        AppUtils.setViewVisible(fragment.binding.adText, AppConfig.adsEnabled)
                        fragment.binding.coinText.text = resData.message
                    } else {
                        // A task whose userId matches AppConfig.userId is skipped through
                        // skipPost rather than displayed.
                        if (likeInfo.userId!! == AppConfig.userId) {
                            EarnFragment.skipPost(fragment, likeInfo)
                        } else {
                            EarnFragment.checkPostStatus(fragment, likeInfo)
                        }
                    }
                } else {
                    AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
                    AppUtils.setViewVisible(fragment.binding.like, false)
                    // coinText stays visible here so the server message can be written into it
                    // when fetchPost is false.
                    AppUtils.setViewVisible(fragment.binding.coinText, true)
                    AppUtils.setViewVisible(fragment.binding.image, false)
                    AppUtils.setViewVisible(fragment.binding.next, true)
                    AppUtils.setViewVisible(fragment.binding.noPostOrder, true)
                    // When success is false, fetchPost true triggers loadNextPost instead of
                    // showing the message.
                    if (!likeInfo!!.fetchPost!!) {
                        AppUtils.setViewVisible(fragment.binding.watchAds, AppConfig.adsEnabled)
                        AppUtils.setViewVisible(fragment.binding.adText, AppConfig.adsEnabled)
                        fragment.binding.coinText.text = resData.message
                    } else {
                        fragment.loadNextPost()
                    }
                }
            } else {
                AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
                AppUtils.setViewVisible(fragment.binding.like, false)
                // An HTTP error hides coinText, since no server message was parsed, and reports
                // response.message() in a toast instead.
                AppUtils.setViewVisible(fragment.binding.coinText, false)
                AppUtils.setViewVisible(fragment.binding.image, false)
                AppUtils.setViewVisible(fragment.binding.next, true)
                AppUtils.setViewVisible(fragment.binding.noPostOrder, true)
                AppUtils.showToast(fragment.requireContext(), response.message())
                fragment.loadNextPost()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<FetchPostResponse>, t: Throwable) {
        // Cleared outside the try. The views are reset as for an HTTP error but loadNextPost is
        // not called, so no further request is made here.
        fragment.loading = false
        try {
            AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
            AppUtils.setViewVisible(fragment.binding.like, false)
            AppUtils.setViewVisible(fragment.binding.coinText, false)
            AppUtils.setViewVisible(fragment.binding.image, false)
            AppUtils.setViewVisible(fragment.binding.next, true)
            AppUtils.setViewVisible(fragment.binding.noPostOrder, true)
            AppUtils.showToast(fragment.requireContext(), t.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
