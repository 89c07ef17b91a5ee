package app.callback

import app.model.AppDataResponse
import app.model.FetchPostResponse
import app.model.MorePostResponse
import app.model.PostResponse
import app.model.ProfileResponse
import app.model.PurchaseCoinResponse
import app.model.ReferralResponse
import app.model.SinglePostDataResponse
import app.model.TaggedPostResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Relative paths go to the app's server (ApiClient's base URL). Absolute and @Url addresses are
 * Instagram's web endpoints; the cookie is the stored session ("sessionid=...; ds_user_id=...").
 */
interface ApiService {
    // ---- the app's server ----

    @GET("settings")
    fun getAppData(): Call<AppDataResponse>

    /** Creates the account on first use (with the default coins) and updates its names. */
    @FormUrlEncoded
    @POST("register")
    fun createAccount(
        @Field("user_id") userId: String,
        @Field("username") username: String,
        @Field("fullname") fullName: String,
        @Field("profile_pic") profilePic: String,
        @Field("ftoken") ftoken: String,
    ): Call<ProfileResponse>

    /** Form: user_id, username, fromapp, ftoken. Balance, referral code and orders. */
    @POST("profile")
    fun getUserProfile(@Body body: MultipartBody): Call<ProfileResponse?>

    /** Form: user_id, image_url, type, needed, post_id, fromapp, short_code[, custom_user_id]. */
    @POST("place_order")
    fun placeOrder(@Body body: MultipartBody): Call<PurchaseCoinResponse>

    /** JSON body; refused unless the payment is verified. */
    @POST("purchase_coin")
    fun purchaseCoin(@Body body: RequestBody): Call<PurchaseCoinResponse>

    /** The next post to like for this account. */
    @FormUrlEncoded
    @POST("fetch_post")
    fun fetchPost(@Field("user_id") userId: String): Call<FetchPostResponse>

    /** Reports a like made on Instagram: credits the liker, returns the next post. */
    @FormUrlEncoded
    @POST("like_post")
    fun reportLike(
        @Field("user_id") userId: String,
        @Field("post_id") postId: String,
    ): Call<FetchPostResponse>

    /** Skips a post (already liked, own post or "next"), returns the next post. */
    @FormUrlEncoded
    @POST("skip_post")
    fun skipPost(
        @Field("user_id") userId: String,
        @Field("post_id") postId: String,
    ): Call<FetchPostResponse>

    /** Credits the coins of a watched rewarded ad. */
    @FormUrlEncoded
    @POST("ad_reward")
    fun adReward(@Field("user_id") userId: String): Call<PurchaseCoinResponse>

    /** Applies a referral code (AppUtils.applyReferralCode). */
    @FormUrlEncoded
    @POST("apply_referral")
    fun applyReferral(
        @Field("user_id") userId: String,
        @Field("referral_code") referralCode: String,
        @Field("username") username: String?,
    ): Call<ReferralResponse>

    // ---- Instagram ----

    @GET
    fun getProfile(@Url url: String, @Header("Cookie") cookie: String): Call<PostResponse>

    @GET
    fun getMorePosts(@Url url: String, @Header("Cookie") cookie: String): Call<MorePostResponse>

    @GET
    fun getTaggedPosts(@Url url: String, @Header("Cookie") cookie: String): Call<TaggedPostResponse>

    @GET
    fun getUserJson(@Url url: String, @Header("Cookie") cookie: String): Call<ResponseBody>

    /** JSON {authenticated, userId, status, message}; the session comes back in Set-Cookie. */
    @FormUrlEncoded
    @POST("https://www.instagram.com/accounts/login/ajax/")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
    ): Call<ResponseBody>

    /** JSON {"user": {pk, username, full_name, profile_pic_url, is_private, ...}}. */
    @GET("https://i.instagram.com/api/v1/users/{id}/info/")
    fun getUserInfo(@Path("id") userId: String, @Header("Cookie") cookie: String): Call<ResponseBody>

    @GET("https://www.instagram.com/p/{shortcode}/?__a=1")
    fun getSinglePost(
        @Path("shortcode") shortcode: String,
        @Header("Cookie") cookie: String,
    ): Call<SinglePostDataResponse>

    /** The same page as getSinglePost, read as text (graphql.shortcode_media.viewer_has_liked). */
    @GET("https://www.instagram.com/p/{shortcode}/?__a=1")
    fun getPostStatus(
        @Path("shortcode") shortcode: String,
        @Header("Cookie") cookie: String,
    ): Call<ResponseBody>

    /** JSON {"status": "ok"} when the like is recorded. */
    @POST("https://www.instagram.com/web/likes/{postId}/like/")
    fun likeMedia(@Path("postId") postId: String, @Header("Cookie") cookie: String): Call<ResponseBody>

    @GET("https://www.instagram.com/accounts/activity/?__a=1")
    fun getActivityFeed(@Header("Cookie") cookie: String): Call<ResponseBody>
}
