/*
 * Describes one media item by its display URL, video flag, owner and shortcode, with any sidecar
 * children reached as edges.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ShortcodeMedia {
    @SerializedName("display_url")
    var displayUrl: String? = null

    @SerializedName("is_video")
    var isVideo: Boolean? = null

    /**
     * Null when the key is absent; otherwise the children come through EdgeSidecar.edges.
     */
    @SerializedName("edge_sidecar_to_children")
    var edgeSidecarToChildren: EdgeSidecar? = null

    @SerializedName("id")
    var mediaId: String? = null

    @SerializedName("owner")
    var owner: Owner? = null

    @SerializedName("shortcode")
    var shortcode: String? = null
}
