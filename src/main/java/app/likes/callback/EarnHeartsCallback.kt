/*
 * Handles the reply to a post-fetch request for EarnFragment. It may swap the post for an ad-break
 * screen, stores any coin total the server sends, then passes the post to EarnFragment.skipPost or
 * checkPostStatus, or shows the no-post layout with the server's message. State is shared through
 * AppConfig's static fields, the fragment's binding and the TOTALCOIN preference. HTTP errors and
 * transport failures show a toast and call fragment.loadNextPost. Exceptions are caught and
 * printed, leaving the views as they were when the exception was thrown.
 */
package app.likes.callback

import app.ads.AppConfig
import app.ads.PrefsHelper
import app.model.FetchPostResponse
import com.ei.likes.activity.MainActivity
import com.ei.likes.fragment.EarnFragment
import app.util.AppUtils
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class EarnHeartsCallback(private val fragment: EarnFragment) : Callback<FetchPostResponse> {
    override fun onResponse(call: Call<FetchPostResponse>, response: Response<FetchPostResponse>) {
        try {
            // Cleared as the first step, so it is false after every reply, whatever branch
            // follows.
            fragment.loading = false
            if (response.isSuccessful) {
                // Worked example with postsBetweenBreaks = 3: after a break resets the counter to
                // 1, the next three replies raise it to 2, 3 and 4. The fourth sees 4 > 3 and
                // shows the break, so a break follows every three normal replies.
                if (AppConfig.adsEnabled) {
                    // Only when ads are on: once postsSinceBreak exceeds postsBetweenBreaks, the
                    // no-post layout is shown, coins are saved and the method returns without
                    // reading fetchPost; otherwise postsSinceBreak is incremented and normal
                    // handling follows.
                    if (AppConfig.postsSinceBreak > AppConfig.postsBetweenBreaks) {
                        AppConfig.postsSinceBreak = 1 // the next break comes after as many posts again
                        AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
                        AppUtils.setViewVisible(fragment.binding.like, false)
                        AppUtils.setViewVisible(fragment.binding.image, false)
                        AppUtils.setViewVisible(fragment.binding.coinText, true)
                        AppUtils.setViewVisible(fragment.binding.next, true)
                        AppUtils.setViewVisible(fragment.binding.noPostOrder, true)
                        fragment.binding.coinText.text = "No Post Available!!"
                        AppUtils.setViewVisible(fragment.binding.watchAds, true)
                        AppUtils.setViewVisible(fragment.binding.adText, true)
                        response.body()?.data?.totalCoin?.let { coins ->
                            AppConfig.totalCoins = coins
                            val context = fragment.requireContext()
                            // The value saved is AppConfig.totalCoins after totalCoins = coins,
                            // not coins itself.
                            PrefsHelper.putString(context, "TOTALCOIN", AppConfig.totalCoins)
                            AppUtils.showToast(
                                context,
                                "${AppConfig.earnLikeCoin} hearts added successfully",
                            )
                            (fragment.activity as MainActivity).refreshCoins()
                        }
                        return
                    } else {
                        AppConfig.postsSinceBreak++
                    }
                }
                // Runs before the success check, so a coin total is stored and toasted even when
                // success is false or a later !! throws. The toast shows AppConfig.earnLikeCoin,
                // not the change in the total.
                response.body()?.data?.totalCoin?.let { coins ->
                    AppConfig.totalCoins = coins
                    val context = fragment.requireContext()
                    PrefsHelper.putString(context, "TOTALCOIN", AppConfig.totalCoins)
                    AppUtils.showToast(
                        context,
                        "${AppConfig.earnLikeCoin} hearts added successfully",
                    )
                    (fragment.activity as MainActivity).refreshCoins()
                }
                // A null success, fetchPost or userId makes !! throw; the catch prints it and the
                // rest of this reply is skipped.
                if (response.body()?.success!!) {
                    val postData = response.body()?.data?.fetchPost
                    if (postData!!) {
                        val userId = response.body()?.data?.userId!!
                        val customUserId = response.body()?.data?.customUserId
                        // customUserId!! is evaluated only when userId does not match, because ||
                        // stops at the first true operand.
                        if (userId == AppConfig.userId ||
                            customUserId!! == AppConfig.userId
                        ) {
                            // A match takes the skipPost path and returns, so checkPostStatus
                            // never runs for it.
                            EarnFragment.skipPost(fragment, response.body()?.data!!)
                            return
                        }

                        // Only posts whose userId and customUserId both differ from
                        // AppConfig.userId reach this call.
                        EarnFragment.checkPostStatus(fragment, response.body()?.data!!)
                    } else {
                        // success is true but fetchPost is false, so the no-post layout shows the
                        // server's message; the ad button and its label appear only when ads are
                        // enabled.
                        AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
                        AppUtils.setViewVisible(fragment.binding.like, false)
                        AppUtils.setViewVisible(fragment.binding.image, false)
                        AppUtils.setViewVisible(fragment.binding.coinText, true)
                        AppUtils.setViewVisible(fragment.binding.next, true)
                        AppUtils.setViewVisible(fragment.binding.noPostOrder, true)
                        AppUtils.setViewVisible(fragment.binding.watchAds, AppConfig.adsEnabled)
                        AppUtils.setViewVisible(fragment.binding.adText, AppConfig.adsEnabled)
                        fragment.binding.coinText.text = response.body()?.message
                    }

                } else {
                    // success is false, so the no-post layout is shown first; fetchPost then
                    // decides between asking again and keeping the layout with the message.
                    AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
                    AppUtils.setViewVisible(fragment.binding.like, false)
                    AppUtils.setViewVisible(fragment.binding.image, false)
                    AppUtils.setViewVisible(fragment.binding.coinText, true)
                    AppUtils.setViewVisible(fragment.binding.next, true)
                    AppUtils.setViewVisible(fragment.binding.noPostOrder, true)

                    val postData = response.body()?.data?.fetchPost

                    // When fetchPost is true, loadNextPost is called at once, and the return
                    // leaves coinText unchanged.
                    if (postData!!) {
                        fragment.loadNextPost()
                        return
                    } else {
                        AppUtils.setViewVisible(fragment.binding.watchAds, AppConfig.adsEnabled)
                        AppUtils.setViewVisible(fragment.binding.adText, AppConfig.adsEnabled)
                        fragment.binding.coinText.text = response.body()?.message
                    }
                }
            } else {
                // On an HTTP error, coinText is hidden as well, unlike in the no-post branches;
                // watchAds and adText keep their current visibility.
                AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
                AppUtils.setViewVisible(fragment.binding.like, false)
                AppUtils.setViewVisible(fragment.binding.coinText, false)
                AppUtils.setViewVisible(fragment.binding.image, false)

                AppUtils.setViewVisible(fragment.binding.next, true)
                AppUtils.setViewVisible(fragment.binding.noPostOrder, true)

                AppUtils.showToast(
                    fragment.requireContext(),
                    response.message(),
                )
                // Called after the toast, so the error is shown and another post is requested with
                // no user action.
                fragment.loadNextPost()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the HTTP-error branch but uses the throwable's message. loading is cleared outside
     * the try, so it is reset even if a view call throws.
     */
    override fun onFailure(call: Call<FetchPostResponse>, t: Throwable) {
        fragment.loading = false
        try {
            AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
            AppUtils.setViewVisible(fragment.binding.like, false)
            AppUtils.setViewVisible(fragment.binding.coinText, false)
            AppUtils.setViewVisible(fragment.binding.image, false)

            AppUtils.setViewVisible(fragment.binding.next, true)
            AppUtils.setViewVisible(fragment.binding.noPostOrder, true)

            AppUtils.showToast(
                fragment.requireContext(),
                t.message,
            )
            fragment.loadNextPost()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
