/*
 * Holds one like order parsed by Gson; the needed and received counts stay strings, and every
 * field is read-only once built.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LikeOrderItem(

	@field:SerializedName("order_owner ")
	val orderOwner: String? = null,

	@field:SerializedName("user_id")
	val userId: String? = null,

	@field:SerializedName("needed")
	val needed: String? = null,

	@field:SerializedName("image_url")
	val imageUrl: String? = null,

	@field:SerializedName("custom_user_id")
	val customUserId: String? = null,

	@field:SerializedName("recieved")
	val received: String? = null
)
