/*
 * Same pagination keys as PageInfo, but endCursor is read as a String, so a number in that field
 * is not kept as a Double.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PageInfoText (

    @field:SerializedName("has_next_page")
    var hasNextPage: Boolean? = null,

    @field:SerializedName("end_cursor")
    var endCursor: String? = null
)
