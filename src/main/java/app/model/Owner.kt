/*
 * Owner of a ShortcodeMedia; id is a String, and isPrivate stays null if absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

class Owner {

    @SerializedName("is_private")
    var isPrivate: Boolean? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("username")
    var username: String? = null
}
