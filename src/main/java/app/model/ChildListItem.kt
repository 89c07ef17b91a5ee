/*
 * Gson pair of user_id and user_name strings, each left null when its key is missing.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChildListItem(
    @field:SerializedName("user_id") val userId: String? = null,
    @field:SerializedName("user_name") val username: String? = null
) // user id and username
