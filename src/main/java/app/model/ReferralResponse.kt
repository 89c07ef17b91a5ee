/*
 * Envelope around ReferralCoinData; success and message sit beside data at the top level.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ReferralResponse(
    @SerializedName("data") val data: ReferralCoinData? = null,

    @SerializedName("success") val success: Boolean? = null,

    @SerializedName("message") val message: String? = null
)
