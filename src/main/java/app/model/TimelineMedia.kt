/*
 * Media list of UserInfo, holding a total count, PageInfo for paging and edges of nodes.
 */
package app.model

import com.google.gson.annotations.SerializedName

class TimelineMedia {
    @SerializedName("count")
    var count: Int? = null

    @SerializedName("page_info")
    var pageInfo: PageInfo? = null

    @SerializedName("edges")
    var edges: List<EdgesItem>? = null
}
