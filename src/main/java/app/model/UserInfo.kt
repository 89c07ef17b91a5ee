/*
 * Profile fields of one user; follow and follower counts sit one level down in EdgeFollow and
 * EdgeFollowedBy, and posts sit in TimelineMedia.
 */
package app.model

import com.google.gson.annotations.SerializedName

class UserInfo {
    @SerializedName("is_private")
    var isPrivate: Boolean? = null

    /**
     * Both picture URLs are read separately, so either may be null while the other is set.
     */
    @SerializedName("profile_pic_url_hd")
    var profilePicUrlHd: String? = null

    @SerializedName("profile_pic_url")
    var profilePicUrl: String? = null

    @SerializedName("edge_follow")
    var edgeFollow: EdgeFollow? = null

    @SerializedName("full_name")
    var fullName: String? = null

    @SerializedName("edge_followed_by")
    var edgeFollowedBy: EdgeFollowedBy? = null

    @SerializedName("edge_owner_to_timeline_media")
    var timelineMedia: TimelineMedia? = null
}
