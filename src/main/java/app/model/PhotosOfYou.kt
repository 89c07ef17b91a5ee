package app.model

import com.google.gson.annotations.SerializedName

/**
 * Paging uses PageInfoText, not the PageInfo type in TimelineMedia.
 */
class PhotosOfYou {

    @SerializedName("page_info")
    var pageInfo: PageInfoText? = null

    @SerializedName("edges")
    var edges: List<EdgesItem>? = null
}
