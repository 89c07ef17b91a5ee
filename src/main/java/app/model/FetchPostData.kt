/*
 * Holds the data object of FetchPostResponse; every field is nullable, so keys missing from the
 * JSON stay null.
 */
package app.model

import com.google.gson.annotations.SerializedName

class FetchPostData {

    @SerializedName("fetch_post")
    var fetchPost: Boolean? = null

    /**
     * Kept as a String, unlike the Int totalCoins in PurchaseCoinData and ReferralCoinData, so
     * callers must parse it themselves.
     */
    @SerializedName("total_coin")
    var totalCoin: String? = null

    @SerializedName("post_id")
    var postId: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("short_code")
    var shortCode: String? = null

    @SerializedName("custom_user_id")
    var customUserId: String? = null

}
