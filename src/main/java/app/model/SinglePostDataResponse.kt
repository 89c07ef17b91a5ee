/*
 * Top-level graphql reply for one media, reached through ShortcodeData.shortcodeMedia.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SinglePostDataResponse(
    @SerializedName("graphql") val graphql: ShortcodeData? = null
)
