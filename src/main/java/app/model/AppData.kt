/*
 * Gson model of remote app settings, mapping JSON keys onto properties through
 * @field:SerializedName. The keys must match the server's spelling exactly, including
 * "maintenence_mode", "referrel_coin" and "userseconduseragent", even where the Kotlin property
 * name is spelled differently. Coin amounts, versions and flags such as notificationShow arrive as
 * strings. Only isAdShow, isStable and the two offer times are typed as numbers.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson builds
 * the object through it and then sets the fields present in the JSON, so any absent key keeps its
 * default: null for most fields and 0 for isAdShow and isStable. useSecondUserAgent is the only
 * var, so it is the only field code can change after parsing.
 */
data class AppData (
    @field:SerializedName("userseconduseragent")
    var useSecondUserAgent: Boolean? = null,

    @field:SerializedName("seconduseragent")
    val  secondUserAgent: String? = null,

    @field:SerializedName("website")
    val website: String? = null,

    @field:SerializedName("offer_starttime")
    val offerStartTime: Int? = null,

    @field:SerializedName("playstore_version")
    val playstoreVersion: String? = null,

    @field:SerializedName("rate_dialog")
    val rateDialog: String? = null,

    @field:SerializedName("coin_detail")
    val coinDetail: List<CoinDetailItem>? = null,

    @field:SerializedName("instagram")
    val instagram: String? = null,

    @field:SerializedName("twitter")
    val twitter: String? = null,

    @field:SerializedName("telegram")
    val telegram: String? = null,

    @field:SerializedName("share_dialog")
    val shareDialog: String? = null,

    @field:SerializedName("notification_message")
    val notificationMessage: String? = null,

    @field:SerializedName("maintenence_mode")
    val  maintenanceMode: List<String>? = null,

    @field:SerializedName("offer")
    val offer: String? = null,

    @field:SerializedName("spent_like_coin")
    val spentLikeCoin: String? = null,

    @field:SerializedName("web")
    val web: String? = null,

    @field:SerializedName("update_mode")
    val updateMode: String? = null,

    @field:SerializedName("update_url")
    val updateUrl: String? = null,

    @field:SerializedName("offer_discount_text")
    val offerDiscountText: String? = null,

    @field:SerializedName("notification_show")
    val notificationShow: String? = null,

    @field:SerializedName("initial_id")
    val initialId: String? = null,

    @field:SerializedName("offer_discount_image")
    val offerDiscountImage: String? = null,

    @field:SerializedName("payment_method")
    val paymentMethod: List<String>? = null,

    @field:SerializedName("user_agent")
    val userAgent: String? = null,

    @field:SerializedName("offer_percentage")
    val offerPercentage: String? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("game_id")
    val gameId: String? = null,

    @field:SerializedName("is_add_show")
    val isAdShow: Int = 0,

    @field:SerializedName("is_stable")
    val isStable: Int = 0,

    @field:SerializedName("banner_id")
    val bannerId: String? = null,

    @field:SerializedName("referrel_coin")
    val referralCoin: String? = null,

    @field:SerializedName("facebook")
    val facebook: String? = null,

    @field:SerializedName("earn_like_coin")
    val earnLikeCoin: String? = null,

    @field:SerializedName("update_message")
    val updateMessage: String? = null,

    @field:SerializedName("web_login")
    val webLogin: String? = null,

    @field:SerializedName("maintenence_message")
    val maintenanceMessage: String? = null,

    @field:SerializedName("share_url")
    val shareUrl: String? = null,

    @field:SerializedName("privacy_policy")
    val privacyPolicy: String? = null,

    @field:SerializedName("default_coin")
    val defaultCoin: String? = null,

    @field:SerializedName("notification_title")
    val notificationTitle: String? = null,

    @field:SerializedName("offer_endtime")
    val offerEndTime: Int? = null,

    // order types the app offers ("like", "follow")
    @field:SerializedName("order_type")
    val orderType: List<String>? = null,

    )
