/*
 * Room entity holding one saved account per userid: profile fields, cookie and xcsrf strings, and
 * an isselected flag for the active account.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class User(
    @PrimaryKey
    var userid: String,
    var profilepic: String?,
    var username: String?,
    var fullname: String?,
    var cookie: String?,
    var xcsrf: String?,
    var postcount: String?,
    var followers: String?,
    var following: String?,
    var isprivate: Boolean,
    var isselected: Boolean
)
