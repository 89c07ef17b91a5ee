package app.model

/**
 * Every field is nullable or has a default, so the class can be built with no arguments. Any value
 * not supplied keeps its default: null for most fields, 0 for isAdShow and isStable. The
 * annotation strings keep spellings such as maintenence_mode and referrel_coin, and some differ
 * from their property names, so change the string, not the property, to read another key. Flags
 * are mixed: useSecondUserAgent is Boolean, while isAdShow and isStable are Int.
 */
data class AppData (
    @field:b.h.e.z.b_2("userseconduseragent")
    var useSecondUserAgent: Boolean? = null,

    @field:b.h.e.z.b_2("seconduseragent")
    val  SecondUserAgent: String? = null,

    @field:b.h.e.z.b_2("website")
    val website: String? = null,

    @field:b.h.e.z.b_2("offer_starttime")
    val offerStarttime: Int? = null,

    @field:b.h.e.z.b_2("playstore_version")
    val playstoreVersion: String? = null,

    @field:b.h.e.z.b_2("rate_dialog")
    val rateDialog: String? = null,

    @field:b.h.e.z.b_2("coin_detail")
    val coinDetail: List<CoinDetailItem>? = null,

    @field:b.h.e.z.b_2("instagram")
    val instagram: String? = null,

    @field:b.h.e.z.b_2("twitter")
    val twitter: String? = null,

    @field:b.h.e.z.b_2("telegram")
    val telegram: String? = null,

    @field:b.h.e.z.b_2("share_dialog")
    val shareDialog: String? = null,

    @field:b.h.e.z.b_2("notification_message")
    val notificationMessage: String? = null,

    @field:b.h.e.z.b_2("maintenence_mode")
    val  maintenenceMode: List<String>? = null,

    @field:b.h.e.z.b_2("offer")
    val offer: String? = null,

    @field:b.h.e.z.b_2("spent_like_coin")
    val spentLikeCoin: String? = null,

    @field:b.h.e.z.b_2("web")
    val web: String? = null,

    @field:b.h.e.z.b_2("update_mode")
    val updateMode: String? = null,

    @field:b.h.e.z.b_2("update_url")
    val updateUrl: String? = null,

    @field:b.h.e.z.b_2("offer_discount_text")
    val offerDiscountText: String? = null,

    @field:b.h.e.z.b_2("notification_show")
    val notificationShow: String? = null,

    @field:b.h.e.z.b_2("initial_id")
    val initialId: String? = null,

    @field:b.h.e.z.b_2("offer_discount_image")
    val offerDiscountImage: String? = null,

    @field:b.h.e.z.b_2("payment_method")
    val paymentMethod: List<String>? = null,

    @field:b.h.e.z.b_2("user_agent")
    val userAgent: String? = null,

    @field:b.h.e.z.b_2("offer_percentage")
    val offerPercentage: String? = null,

    @field:b.h.e.z.b_2("email")
    val email: String? = null,

    @field:b.h.e.z.b_2("game_id")
    val gameId: String? = null,

    @field:b.h.e.z.b_2("is_add_show")
    val isAdShow: Int = 0,

    @field:b.h.e.z.b_2("is_stable")
    val isStable: Int = 0,

    @field:b.h.e.z.b_2("banner_id")
    val bannerId: String? = null,

    @field:b.h.e.z.b_2("referrel_coin")
    val referrelCoin: String? = null,

    @field:b.h.e.z.b_2("facebook")
    val facebook: String? = null,

    @field:b.h.e.z.b_2("earn_like_coin")
    val earnLikeCoin: String? = null,

    @field:b.h.e.z.b_2("update_message")
    val updateMessage: String? = null,

    @field:b.h.e.z.b_2("web_login")
    val webLogin: String? = null,

    @field:b.h.e.z.b_2("maintenence_message")
    val maintenenceMessage: String? = null,

    @field:b.h.e.z.b_2("share_url")
    val shareUrl: String? = null,

    @field:b.h.e.z.b_2("privacy_policy")
    val privacyPolicy: String? = null,

    @field:b.h.e.z.b_2("default_coin")
    val defaultCoin: String? = null,

    @field:b.h.e.z.b_2("notification_title")
    val notificationTitle: String? = null,

    @field:b.h.e.z.b_2("offer_endtime")
    val offerEndtime: Int? = null,

    // order types the app offers ("like", "follow")
    @field:com.google.gson.annotations.SerializedName("order_type")
    val orderType: List<String>? = null,

    )
