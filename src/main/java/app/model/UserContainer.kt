package app.model

import com.google.gson.annotations.SerializedName

/**
 * Same shape as UserResponse, but reached through the "graphql" key of PostResponse.
 */
class UserContainer {

    @SerializedName("user")
    var user: UserInfo? = null
}
