package app.model

import com.google.gson.annotations.SerializedName

/**
 * One post of a timeline, tagged or sidecar edge. The JSON key "id" is read as nodeId.
 */
data class Node(
    @SerializedName("id") var nodeId: String? = null,
    @SerializedName("shortcode") var shortcode: String? = null,
    @SerializedName("display_url") var displayUrl: String? = null,
    @SerializedName("is_video") var isVideo: Boolean? = null,
    @SerializedName("edge_sidecar_to_children") var edgeSidecarToChildren: EdgeSidecar? = null,
    @SerializedName("edge_media_preview_like") var edgeMediaPreviewLike: CountModel? = null,
    @SerializedName("owner") var owner: Owner? = null
)
