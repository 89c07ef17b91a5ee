/*
 * Gson envelope for the settings call, in which data carries the AppData and all three fields stay
 * null when their key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AppDataResponse(@field:SerializedName("data") val data: AppData? = null,
                           @field:SerializedName("success") val success: Boolean? = null,
                           @field:SerializedName("message") val message: String? = null)
