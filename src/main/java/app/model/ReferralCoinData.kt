/*
 * Same shape as PurchaseCoinData: total_coins read as a nullable Int.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ReferralCoinData {
    @SerializedName("total_coins")
    var totalCoins: Int? = null

}
