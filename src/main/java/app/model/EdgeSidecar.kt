/*
 * Lists the child edges of a ShortcodeMedia, each wrapping a Node; null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

class EdgeSidecar {
    @SerializedName("edges")
    var edges: List<EdgesItem>? = null
}
