/*
 * Envelope for ProfileData; @field puts each annotation on the backing field that Gson reads.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ProfileResponse(

    @field:SerializedName("data")
    val data: ProfileData? = null,

    @field:SerializedName("success")
    val success: Boolean? = null,

    @field:SerializedName("message")
    val message: String? = null
)
