/*
 * Wraps the PhotosOfYou object found under edge_user_to_photos_of_you.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PhotosOfYouContainer {

    @SerializedName("edge_user_to_photos_of_you")
    var photosOfYou: PhotosOfYou? = null
}
