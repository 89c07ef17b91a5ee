/*
 * Gson pagination marker in which endCursor is Any?, so Gson stores a JSON string as a String and
 * a number as a Double.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PageInfo(@field:SerializedName("has_next_page") var hasNextPage: Boolean ?= null,
               @field:SerializedName("end_cursor") var endCursor: Any? = null)
