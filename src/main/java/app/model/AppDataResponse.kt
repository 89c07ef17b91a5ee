package app.model

/**
 * All three fields default to null, so check success and data before use.
 */
data class AppDataResponse(@field:b.h.e.z.b_2("data") val data: AppData? = null,
                           @field:b.h.e.z.b_2("success") val success: Boolean? = null,
                           @field:b.h.e.z.b_2("message") val message: String? = null)
