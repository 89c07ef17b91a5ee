/*
 * Envelope with data and a status string; both stay null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TaggedPostResponse(
    @SerializedName("data") val data: TaggedPostData? = null,

    @SerializedName("status") val status: String? = null
)
