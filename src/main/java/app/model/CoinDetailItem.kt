/*
 * Holds one coin entry parsed by Gson; the two rates and the popular flag stay raw strings, and
 * only quantity can be reassigned after parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CoinDetailItem(

	@field:SerializedName("quantity")
	var quantity: Int? = null,

	@field:SerializedName("notes")
	val notes: String? = null,

	@field:SerializedName("is_popular")
	val isPopular: String? = null,

	@field:SerializedName("indian_rate")
	val indianRate: String? = null,

	@field:SerializedName("other_rate")
	val otherRate: String? = null
)
