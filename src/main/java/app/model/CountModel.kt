/*
 * Gson target for a body whose only read key is count, null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

class CountModel {

    @SerializedName("count")
    var count : Int ?= null
}
