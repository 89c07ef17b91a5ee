/*
 * Reads total_coins as an Int, so a non-numeric value makes Gson throw.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PurchaseCoinData {
    @SerializedName("total_coins")
    var totalCoins: Int? = null

}
