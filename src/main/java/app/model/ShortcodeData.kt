/*
 * Holds the shortcode_media object inside the graphql key of SinglePostDataResponse.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ShortcodeData {

    @SerializedName("shortcode_media")
    var shortcodeMedia: ShortcodeMedia? = null
}
