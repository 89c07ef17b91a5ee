package app.model

/**
 * Same keys as PageInfo, but endCursor is a String, so no cast is needed.
 */
class PageInfoText (

    @field:b.h.e.z.b_2("has_next_page")
    var hasNextPage: Boolean? = null,

    @field:b.h.e.z.b_2("end_cursor")
    var endCursor: String? = null
)
