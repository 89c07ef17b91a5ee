/*
 * Pairs a UserResponse with a status string instead of a success flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MorePostResponse(
    @SerializedName("data") val data: UserResponse? = null,
    @SerializedName("status") val status: String? = null
)
