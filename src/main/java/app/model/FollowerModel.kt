/*
 * Plain holder with no Gson names; every field is a non-null string defaulting to empty.
 */
package app.model

data class FollowerModel(
    var userId:String ="",
    var fullName:String ="",
    var userName:String ="",
    var profileUrl:String =""
)
