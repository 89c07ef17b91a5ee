package app.model

/**
 * endCursor is typed Any? here, unlike PageInfoText where it is String?.
 */
class PageInfo(@field:b.h.e.z.b_2("has_next_page") var hasNextPage: Boolean ?= null,
               @field:b.h.e.z.b_2("end_cursor") var endCursor: Any? = null)
