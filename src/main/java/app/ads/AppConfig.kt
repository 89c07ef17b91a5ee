/*
 * Holds process-wide mutable settings and session state in one singleton that other code reads and
 * writes directly, with no synchronization or persistence of its own. Most fields start as
 * defaults and are overwritten at runtime. Two fields are computed once, when the object is first
 * accessed: postsBetweenBreaks picks a random count, and isRealDevice runs an emulator check
 * against Build properties. The ad classes read adsEnabled and rewardCallback from here.
 */
package app.ads

import android.os.Build
import android.util.Log
import app.callback.SelectionListener
import app.model.CoinDetailItem
import java.util.ArrayList
import java.util.Random

object AppConfig {
    /**
     * Receives the rewarded-ad outcome: onSelected with the network name when the reward was
     * earned, or onCleared with a message when it was not.
     */
    var rewardCallback: SelectionListener? = null
    var showBanner = false
    var offerRunning = false
    /**
     * When false, loadRewardedAd returns without requesting anything.
     */
    var adsEnabled = true
    var bannerEnabled = true
    var likedUrls = arrayListOf<String>()
    var followedUrls = arrayListOf<String>()
    var coinDetails: ArrayList<CoinDetailItem> = ArrayList()
    var originalCoin = 0
    /**
     * Random().nextInt(4) yields 0 to 3, so this is 4 to 7 and is chosen once per process. For
     * example, a draw of 2 gives 6.
     */
    var postsBetweenBreaks = Random().nextInt(4) + 4
    var razorpayCoins = 0
    /**
     * Build values do not change while the process runs, so the check runs once at object
     * initialization and is never recomputed.
     */
    var isRealDevice = detectRealDevice()

    var appPackageName = ""
    var userId = ""
    var appBuildNumber = ""
    var fullName = ""
    var userAgent =
        "Mozilla/5.0 (iPhone; CPU iPhone OS 13_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Mobile/15E148 Instagram 123.1.0.26.115 (iPhone11,8; iOS 13_3; en_US; en-US; scale=2.00; 828x1792; 190542906)"
    var userAgentIos =
        "Mozilla/5.0 (iPhone; CPU iPhone OS 13_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Mobile/15E148 Instagram 123.1.0.26.115 (iPhone11,8; iOS 13_3; en_US; en-US; scale=2.00; 828x1792; 190542906)"
    var storeUrl = "https://play.google.com/store/apps/details?id=com.ei.likes"
    @JvmField
    var privacyPolicyUrl = "https://app.example/public/privacy_pollicy.html"
    var facebookUrl = "https://www.facebook.com/samplepage"
    var pageName = "samplepage"
    var pageId = "samplepage"
    var supportEmail = "support@mail.example"

    @JvmField
    var prefix = "hyy"
    var maintenanceEnabled = false
    @JvmField
    var maintenanceMessage = "we are under maintence"
    @JvmField
    var updateMessage = "You need to update app to continue use."
    var forceUpdate = false
    var offerPercentage = "0"
    // end of the running offer, epoch seconds (settings offer_endtime)
    var offerEndTime = 0L
    var balance = "0"
    var accountName = ""

    // user detail
    var userName: String = ""
    var totalCoins: String = ""
    var referralCode: String = ""
    var isReferred: String = ""
    var earnLikeCoin: String = ""
    var spentLikeCoin: String = ""
    var referralCoin: String = ""
    var userLanguage: String = ""
    /**
     * This is the only nullable profile field; the others use an empty string as their unset
     * value.
     */
    var userAvatarUrl: String? = ""

    var deviceId = ""
    var postsSinceBreak = 1
    var deviceToken = ""

    // selected account's session and profile header
    var cookie = ""
    var profilePic = ""
    var postCount = ""
    var followers = ""
    var following = ""
    var isPrivate = false

    // order types offered by the settings ("like", "follow")
    var orderList: List<String> = ArrayList()

    /**
     * Returns false for emulators in two stages. First comes an exact match for one family of SDK
     * phone images, where the fingerprint, manufacturer, product, brand and model must all match.
     * Then comes a broad OR of known emulator markers. An exception while reading Build fields is
     * logged and also yields false, so a failed check counts as not a real device.
     */
    private fun detectRealDevice(): Boolean {
        try {
            if (Build.FINGERPRINT.startsWith("google/sdk_gphone_")
                && Build.FINGERPRINT.endsWith(":user/release-keys")
                && Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google" && Build.MODEL.startsWith(
                    "sdk_gphone_"
                )
            ) {
                return false
            }

            // && binds tighter than ||. So the reference-board test excludes one manufacturer only
            // when that board matches, and the generic brand test counts only when the device also
            // starts with generic.
            return !(Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.BOARD == "QC_Reference_Phone" && !Build.MANUFACTURER.equals(
                        "Xiaomi",
                        ignoreCase = true
                    )
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.HOST == "Build2"
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || Build.HARDWARE.contains("goldfish")
                    || Build.HARDWARE.contains("ranchu")
                    || Build.PRODUCT.contains("sdk_google")
                    || Build.PRODUCT.contains("google_sdk")
                    || Build.PRODUCT.contains("sdk")
                    || Build.PRODUCT.contains("sdk_x86")
                    || Build.PRODUCT.contains("vbox86p")
                    || Build.PRODUCT.contains("emulator")
                    || Build.PRODUCT.contains("simulator"))
        } catch (e: Exception) {
            Log.e("TAG", "isAllDriverInitialized: ", e)
        }
        return false
    }
}
