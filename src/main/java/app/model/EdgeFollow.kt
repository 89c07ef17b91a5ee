/*
 * Wraps the count under edge_follow in UserInfo; null if the key is missing.
 */
package app.model

import com.google.gson.annotations.SerializedName

class EdgeFollow {

    @SerializedName("count")
    var count: Int? = null
}
