/*
 * Decides whether one post offered by the server is shown for liking. It reads
 * graphql.shortcode_media.viewer_has_liked from a JSON reply. A post not yet liked is copied into
 * EarnFragment's ownerId, postId, imageUrl, shortcode and customUserId fields. Then
 * AppConfig.earnLikeCoin is written into coinText, the post views replace the no-post views, and
 * Glide loads the image.
 */
package app.likes.callback

import app.ads.AppConfig
import app.model.FetchPostData
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.ei.likes.R
import com.ei.likes.fragment.EarnFragment
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the status lookup for one candidate post. Every path that does not end with the post on
 * screen passes the same likeInfo to EarnFragment.skipPost.
 */
class LikeStatusCallback(private val fragment: EarnFragment, private val likeInfo: FetchPostData) :
    Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            // Cleared before any parsing, so loading is false whether the post is shown or
            // skipped.
            fragment.loading = false
            if (response.isSuccessful) {
                // The code is turned into text and searched for "20". Within the 200 to 299 range
                // that isSuccessful already requires, this passes 200 to 209 and 220, while a 210,
                // for example, goes to skipPost.
                if (response.raw().code.toString().contains("20")) {
                    val responseData = JSONObject(response.body()!!.string())
                    if (responseData.has("graphql")) {
                        // getJSONObject throws when shortcode_media is missing or not an object,
                        // and the catch then skips the post.
                        val media = responseData.getJSONObject("graphql")
                            .getJSONObject("shortcode_media")
                        // A post the viewer has already liked is skipped. A missing flag counts as
                        // not liked, so that post is shown.
                        if (media.optBoolean("viewer_has_liked", false)) {
                            EarnFragment.skipPost(fragment, likeInfo)
                        } else {
                            // The like button gets the ic_like icon before the new post appears.
                            fragment.binding.like.icon =
                                fragment.requireContext().getDrawable(R.drawable.ic_like)
                            // Each !! throws on a null field. The catch logs it and passes the
                            // post on, as the other paths that do not show it do.
                            fragment.ownerId = likeInfo.userId!!
                            fragment.postId = likeInfo.postId!!
                            fragment.imageUrl = likeInfo.imageUrl!!
                            fragment.shortcode = likeInfo.shortCode!!
                            fragment.customUserId = likeInfo.customUserId!!
                            // The like_coin string is a format pattern filled with
                            // AppConfig.earnLikeCoin.
                            val userCoinText =
                                String.format(
                                    fragment.resources.getString(R.string.like_coin),
                                    AppConfig.earnLikeCoin
                                )
                            fragment.binding.coinText.text = userCoinText
                            AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
                            AppUtils.setViewVisible(fragment.binding.like, true)
                            AppUtils.setViewVisible(fragment.binding.coinText, true)
                            AppUtils.setViewVisible(fragment.binding.image, true)
                            AppUtils.setViewVisible(fragment.binding.next, true)
                            AppUtils.setViewVisible(fragment.binding.watchAds, false)
                            AppUtils.setViewVisible(fragment.binding.adText, false)
                            AppUtils.setViewVisible(fragment.binding.noPostOrder, false)
                            // Glide shows the loading drawable while the image at
                            // fragment.imageUrl downloads, and the icon drawable if the load
                            // fails. Only this branch leaves the post views visible.
                            Glide.with(fragment.requireContext())
                                .load(fragment.imageUrl)
                                .error(fragment.requireContext().getDrawable(R.drawable.icon))
                                .placeholder(fragment.requireContext().getDrawable(R.drawable.loading))
                                .into(fragment.binding.image)
                        }
                    } else {
                        EarnFragment.skipPost(fragment, likeInfo)
                    }
                } else {
                    EarnFragment.skipPost(fragment, likeInfo)
                }
            } else {
                EarnFragment.skipPost(fragment, likeInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EarnFragment.skipPost(fragment, likeInfo)
        }
    }

    /**
     * Any transport error moves on through skipPost, the same as a post that is liked or has no
     * "graphql" key.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        try {
            EarnFragment.skipPost(fragment, likeInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
