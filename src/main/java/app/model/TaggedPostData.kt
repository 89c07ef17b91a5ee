/*
 * Tagged posts are reached through user, then PhotosOfYouContainer, then PhotosOfYou.
 */
package app.model

import com.google.gson.annotations.SerializedName

class TaggedPostData {

    @SerializedName("user")
    var user: PhotosOfYouContainer? = null
}
