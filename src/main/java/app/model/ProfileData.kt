/*
 * Data object of ProfileResponse; the coin total and referral flag stay strings, and both lists
 * are null rather than empty when their keys are absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ProfileData {

    @SerializedName("child_list")
    var childList: List<ChildListItem>? = null

    @SerializedName("total_coins")
    var totalCoins: String? = null

    @SerializedName("referral_code")
    var referralCode: String? = null

    @SerializedName("is_referred")
    var isReferred: String? = null

    @SerializedName("likeorder")
    var likeOrder: List<LikeOrderItem>? = null

}
