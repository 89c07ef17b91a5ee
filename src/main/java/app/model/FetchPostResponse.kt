/*
 * Envelope of data, success and message; Gson leaves any missing key at its null default.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FetchPostResponse(
    @SerializedName("data") val data: FetchPostData? = null,

    @SerializedName("success") val success: Boolean? = null,

    @SerializedName("message") val message: String? = null
)
