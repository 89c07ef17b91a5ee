/*
 * Envelope around PurchaseCoinData with success and message, each null when its key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PurchaseCoinResponse(
    @SerializedName("data") val data: PurchaseCoinData? = null,

    @SerializedName("success") val success: Boolean? = null,

    @SerializedName("message") val message: String? = null
)
