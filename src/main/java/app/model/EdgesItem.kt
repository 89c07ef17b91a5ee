/*
 * One entry of an edges array; node stays null if the JSON omits it.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EdgesItem(
    @SerializedName("node") var node: Node? = null
)
