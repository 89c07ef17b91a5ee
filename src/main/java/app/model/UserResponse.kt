/*
 * Same user wrapper shape as UserContainer, used as the data of MorePostResponse.
 */
package app.model

import com.google.gson.annotations.SerializedName

class UserResponse {
    @SerializedName("user")
    var user: UserInfo? = null
}
