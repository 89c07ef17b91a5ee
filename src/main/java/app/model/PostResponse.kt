/*
 * Top level of a graphql reply whose user sits inside UserContainer.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PostResponse(
    @SerializedName("graphql") val graphql: UserContainer? = null
)
