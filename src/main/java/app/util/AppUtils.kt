/*
 * Gathers stateless helpers under one Kotlin object: device and screen reporting, activity
 * navigation, toasts and dialogs, referral sharing, purchase signature checks, RecyclerView
 * scrollbar math, HTTP redirect following, Lottie keyframe parsing, cursor column lookup,
 * WorkManager enum codes, image header sniffing, colour blending and connectivity checks. The
 * object keeps no fields of its own. The shared data is AppConfig, which shareReferralCode fills
 * lazily from PrefsHelper and which getDeviceInfo and applyReferralCode read. Call chains stay
 * short: followRedirects logs through logDebug, blendColors goes through srgbToLinear and
 * linearToSrgb, the stream helpers mark a stream before handing it to per-parser readers, and
 * getColumnIndexOrThrow falls back to findColumnIndexBySuffix. Most converters throw
 * IllegalArgumentException on input they cannot map.
 */
package app.util

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Path
import android.graphics.PointF
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.Property
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import app.ads.AppConfig
import app.ads.DismissClickListener
import app.ads.ExitClickListener
import app.ads.PrefsHelper
import app.callback.ApiService

import com.airbnb.lottie.parser.ColorParser
import b.b.a.b0.ValueParser
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import b.b.a.b0.KeyframesParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import b.f.a.m.OrientationReader
import b.f.a.m.StreamOrientationReader
import b.f.a.m.StreamTypeReader
import b.f.a.m.TypeReader
import b.h.b.a.i.HttpRequest
import b.h.b.a.i.HttpResponse
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.request.target.Target
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ei.likes.R

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.text.DecimalFormat
import java.util.Arrays

import kotlin.math.ln
import kotlin.math.pow

import androidx.work.BackoffPolicy
import androidx.work.ContentUriTriggers
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.recyclerview.widget.OrientationHelper
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.retries.RetryStrategy
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Every member is a top-level-style function on this singleton, so callers use AppUtils.name
 * without creating an instance.
 */
object AppUtils {
@SuppressLint("HardwareIds")
fun getDeviceInfo(activity: Activity): String {

    val widthPixels: Int
    val heightPixels: Int

    // From API 30, currentWindowMetrics gives the window bounds. Older releases fall back to the
    // deprecated defaultDisplay metrics, which can report a smaller size when system bars are
    // excluded.
    if (Build.VERSION.SDK_INT >= 30) {
        val windowMetrics = activity.windowManager.currentWindowMetrics
        widthPixels = windowMetrics.bounds.width()
        heightPixels = windowMetrics.bounds.height()
    } else {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        widthPixels = displayMetrics.widthPixels
        heightPixels = displayMetrics.heightPixels
    }

    // The resolution is written height first, so a 1080 x 2400 portrait screen reads "2400 * 1080
    // Px".
    return "Manufactor : " + Build.MANUFACTURER + " | Model : " + Build.MODEL + " \n" +
            "Resolution : " + heightPixels.toString() + " * " + widthPixels.toString() + " Px" + " \n" +
            "Version : " + Build.VERSION.RELEASE + " | API_level : " + Build.VERSION.SDK_INT + " \n" +
            "Build_ID : " + AppConfig.userId +" \n"
}
/**
 * Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
 */
fun setViewVisible(view: View, visible: Boolean) {
    if (visible) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * When finish is true, the context is cast to Activity, so passing an application or service
 * context with the default flag throws ClassCastException after the new activity has already been
 * started.
 */
fun startNewActivity(context: Context, activityClass : Class<*>,finish : Boolean = true) {
    val intent = Intent(context, activityClass)
    context.startActivity(intent)
    // finishAffinity closes this activity and every activity below it in the task that shares its
    // affinity, so back navigation cannot return to them.
    if (finish)
    (context as Activity).finishAffinity()
}

/**
 * A null message is silently ignored instead of showing an empty toast.
 */
fun showToast(context: Context, message: String?,duration:Int = Toast.LENGTH_SHORT){
    if (message != null)
        Toast.makeText(context, message, duration).show()
}

fun showExitDialog(activity: Activity) {
    val builder = MaterialAlertDialogBuilder(activity)
    builder.setTitle(activity.resources.getString(R.string.exit))
    builder.setMessage(activity.resources.getString(R.string.exit_string))
    // Not cancelable, so back presses and outside taps do nothing and only the two buttons can
    // close the dialog.
    builder.setCancelable(false)

    builder.setPositiveButton(
        activity.resources.getString(R.string.ok),
        ExitClickListener(activity)
    )
    builder.setNegativeButton(
        activity.resources.getString(R.string.cancel),
        DismissClickListener
    )

    builder.show()
}

/**
 * Sends the store link through a chooser-less ACTION_SEND. On a real device the link is prefixed
 * by a formatted invite text; otherwise the bare AppConfig.storeUrl is sent.
 */
fun shareReferralCode(context : Context){
    try {
        val share: String
        share = if (AppConfig.isRealDevice) {
            // The referral code and coin values are cached in AppConfig and read from preferences
            // only while the cached value is still empty, so the first share pays the lookup and
            // later shares reuse it.
            if (AppConfig.referralCode == "") {
                AppConfig.referralCode = (PrefsHelper.getString(context, "REFERCODE", AppConfig.referralCode))
            }
            if (AppConfig.referralCoin == "") {
                AppConfig.referralCoin = (PrefsHelper.getString(context, "REFERALCOIN", AppConfig.referralCoin))
            }
            // share_text is concatenated with storeUrl before formatting, so its placeholders take
            // the coin first and the code second. A store URL containing a % sign would also be
            // parsed as format syntax.
            String.format(
                context.resources.getString(R.string.share_text) + AppConfig.storeUrl,
                AppConfig.referralCoin,
                AppConfig.referralCode
            )
        } else AppConfig.storeUrl

        val shareIntent = Intent(Intent.ACTION_SEND)
        // NEW_TASK lets the share start from a non-activity context. Any failure, including no app
        // handling text, is only printed to the stack trace.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.type = "text/*"
        shareIntent.putExtra(Intent.EXTRA_TEXT, share)
        context.startActivity(shareIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Rejects Target.SIZE_ORIGINAL in either axis and any size above 512 wide or 384 high. For
 * example, 512 x 384 passes and 513 x 100 fails.
 */
fun isValidDimension(width: Int, height: Int): Boolean {
    return width != Target.SIZE_ORIGINAL &&
            height != Target.SIZE_ORIGINAL &&
            width <= 512 &&
            height <= 384
}

/**
 * Throws with the given message when expression is false, and does nothing otherwise. A null
 * message yields an exception with a null message.
 */
@Throws(java.lang.IllegalArgumentException::class)
fun checkArgument(
    expression: Boolean,
    errorMessage: String?
) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * Verifies the signed purchase data with the given Base64 encoded public key.
 * Without signed data, key or signature only the static test product ids are accepted.
 */
fun verifyPurchase(
    productId: String,
    base64PublicKey: String?,
    signedData: String?,
    signature: String?
): Boolean {
    // Signature checking runs only when data, key and signature are all non-empty. If any one is
    // missing, control drops to the test-id check below.
    if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
        // Key decoding failures are thrown instead of returned as false: a missing RSA provider
        // becomes RuntimeException, a malformed key spec becomes IllegalArgumentException, and bad
        // Base64 is rethrown unchanged.
        val key: PublicKey = try {
            val decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT)
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            Log.e("IABUtil/Security", "Invalid key specification.")
            throw IllegalArgumentException(e)
        } catch (e: IllegalArgumentException) {
            Log.e("IABUtil/Security", "Base64 decoding failed.")
            throw e
        }
        try {
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            // The signed data is hashed as its UTF-8 bytes, Kotlin's default for toByteArray, so
            // it must be the exact string that was signed.
            verifier.update(signedData!!.toByteArray())
            // Returns true only on a matching signature. Every failure in this second block is
            // logged and ends in false rather than an exception.
            if (verifier.verify(Base64.decode(signature, Base64.DEFAULT))) {
                return true
            }
            Log.e("IABUtil/Security", "Signature verification failed.")
        } catch (e: NoSuchAlgorithmException) {
            Log.e("IABUtil/Security", "NoSuchAlgorithmException.")
        } catch (e: InvalidKeyException) {
            Log.e("IABUtil/Security", "Invalid key specification.")
        } catch (e: SignatureException) {
            Log.e("IABUtil/Security", "Signature exception.")
        } catch (e: IllegalArgumentException) {
            Log.e("IABUtil/Security", "Base64 decoding failed.")
        }
        return false
    }
    // With incomplete data, only the four reserved android.test product ids are treated as
    // verified. Any other id returns false.
    if (productId != "android.test.purchased" && productId != "android.test.canceled" &&
        productId != "android.test.refunded" && productId != "android.test.item_unavailable"
    ) {
        Log.e("IABUtil/Security", "Purchase verification failed: missing data.")
        return false
    }
    return true
}

/**
 * Computes the scrollbar thumb length. It returns 0 when there are no children, no items, or a
 * null edge child.
 */
fun computeScrollExtent(
    state: RecyclerView.State,
    orientation: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        // Without smooth scrolling the extent is an item count, for example children at positions
        // 3 and 7 give 5.
        return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    }
    // In smooth mode the extent is the pixel span from the start child's decorated start to the
    // end child's decorated end, capped at the helper's total space. For example, 100 to 900 gives
    // 800 unless totalSpace is smaller.
    val extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
    return Math.min(orientation.totalSpace, extent)
}

/**
 * Computes the scrollbar thumb position, measured in items when smooth scrolling is off and in
 * estimated pixels when it is on.
 */
fun computeScrollOffset(
    state: RecyclerView.State,
    orientation: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean,
    reverseLayout: Boolean
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
    val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
    // In a reversed layout the items before the visible range are counted from the other end. For
    // example, 100 items with a maximum visible position of 14 give 100 - 14 - 1 = 85.
    val itemsBefore = if (reverseLayout) {
        Math.max(0, state.itemCount - maxPosition - 1)
    } else {
        Math.max(0, minPosition)
    }
    if (!smoothScrollbarEnabled) {
        return itemsBefore
    }
    // The pixel offset assumes every item is the average visible size. For example, 10 items
    // before, a 500 px span over 5 items (100 px each) and a start child scrolled 30 px past the
    // padding give 10 * 100 + 30 = 1030.
    val laidOutArea = Math.abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
    val itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    val avgSizePerRow = laidOutArea.toFloat() / itemRange
    return Math.round(itemsBefore * avgSizePerRow + (orientation.startAfterPadding - orientation.getDecoratedStart(startChild)))
}

/**
 * Computes the scrollbar's total range, which is the item count, or in smooth mode an estimate of
 * the full content length.
 */
fun computeScrollRange(
    state: RecyclerView.State,
    orientation: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbarEnabled: Boolean
): Int {
    if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
        return 0
    }
    if (!smoothScrollbarEnabled) {
        return state.itemCount
    }
    val laidOutArea = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
    val laidOutRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
    // Scales the average visible item size up to all items. For example, 500 px over 5 items with
    // 100 items in total gives 10000.
    return (laidOutArea.toFloat() / laidOutRange * state.itemCount).toInt()
}

/**
 * Calls function repeatedly while each response names a redirect. The input must be an HttpRequest
 * and the result an HttpResponse, and both casts are unchecked.
 */
fun <TInput, TResult, TException : Throwable> followRedirects(
    numRedirects: Int,
    input: TInput,
    function: Function<TInput, TResult, TException>,
    retryStrategy: RetryStrategy<TInput, TResult>
): TResult {

    // A count below 1 makes exactly one call, with no redirect inspection and no casts.
    if (numRedirects < 1) {
        return function.apply(input)
    }
    var remaining = numRedirects
    var request: TInput? = input
    var response: TResult
    do {
        response = function.apply(request as TInput)
        val httpRequest = request as HttpRequest
        val redirectUrl = (response as HttpResponse).redirectUrl
        if (redirectUrl != null) {
            logDebug(
                "CctTransportBackend",
                "Following redirect to: %s",
                redirectUrl
            )
            // The follow-up request keeps the original body and api key and changes only the URL.
            request = HttpRequest(redirectUrl, httpRequest.requestBody, httpRequest.apiKey) as TInput
        } else {
            request = null
        }
    } while (request != null && --remaining >= 1)
    return response
}

/**
 * A null receiver yields false, because the null scheme never equals "content".
 */
fun Uri?.isMediaContentUri(): Boolean =
    this?.scheme == ContentResolver.SCHEME_CONTENT && this?.authority == MediaStore.AUTHORITY

/**
 * If string lengths differ by 1 this method will interleave elements from the second string
 * in between elements of the first string until the first string is exhausted.
 *
 * @param first The string that will be used first.
 * @param second The string that will be used second.
 * @return The string being concatenated with elements from string two inserted in between
 * elements of string one.
 */
fun interleaveStrings(first: String, second: String): String {
    // Accepts a first string that is equal in length to the second or exactly one longer, and
    // throws otherwise.
    val difference = first.length - second.length
    var result = StringBuilder()

    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }

    // For example, "abc" with "de" gives "adbec", and "ab" with "cd" gives "acbd".
    for (i in 0 until first.length) {
        result.append(first[i])
        if (second.length > i) {
            result.append(second[i])
        }
    }
    return result.toString()
}

/**
 * Animates a PointF property along the given path, with no type converter, so the property's type
 * must already be PointF.
 */
@RequiresApi(21)
fun <T> createPathAnimator(target: T, property: Property<T, PointF>, path: Path) =
    ObjectAnimator.ofObject(target, property, null, path)

/**
 * Parses keyframes with a scale of 1, so values are kept unscaled, as used for colours and
 * integers below.
 */
@Throws(IOException::class)
fun <K> loadKeyframes(
    reader: JsonReader,
    composition: LottieComposition,
    valueFactory: ValueParser<K>
) =
    KeyframesParser.parse(reader, composition, 1f, valueFactory)

@Throws(IOException::class)
fun parseColor(
    reader: JsonReader,
    composition: LottieComposition
) = AnimatableColorValue(loadKeyframes(reader, composition, ColorParser.INSTANCE::parse))

/**
 * Defaults to dp scaling, so callers wanting raw values must use the three-argument overload with
 * false.
 */
@Throws(IOException::class)
fun parseFloat(
    reader: JsonReader,
    composition: LottieComposition
): AnimatableFloatValue =
    parseFloat(reader, composition, true)

@Throws(IOException::class)
fun parseFloat(
    reader: JsonReader,
    composition: LottieComposition,
    isDp: Boolean
): AnimatableFloatValue =
    AnimatableFloatValue(
        KeyframesParser.parse(
            reader,
            composition,
            if (isDp) Utils.dpScale() else 1f,
            FloatParser.INSTANCE::parse
        )
    )

@Throws(IOException::class)
fun parseInteger(
    reader: JsonReader,
    composition: LottieComposition
): AnimatableIntegerValue =
    AnimatableIntegerValue(loadKeyframes(reader, composition, IntegerParser.INSTANCE::parse))

/**
 * Points are always multiplied by the device dp scale, unlike colours and integers.
 */
@Throws(IOException::class)
fun parsePoint(
    reader: JsonReader,
    composition: LottieComposition
) = AnimatablePointValue(
    KeyframesParser.parse(
        reader,
        composition,
        Utils.dpScale(),
        PointFParser.INSTANCE::parse
    )
)

/**
 * The three log helpers and loggingTag all prefix the tag with "TransportRuntime.", so these
 * messages filter together under one tag family.
 */
fun logInfo(tag: String, message: String) {
    Log.i("TransportRuntime.$tag", message)
}

fun logError(tag: String, message: String, stack: Throwable?) {
    Log.e("TransportRuntime.$tag", message, stack)
}

/**
 * Looks the column up by plain name, then by backtick-quoted name, and on API 25 and lower by a
 * table-prefixed suffix. It throws IllegalArgumentException listing the available columns when all
 * of them fail.
 */
fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    var index = c.getColumnIndex(name)
    if (index < 0) {
        index = c.getColumnIndex("`$name`")
        if (index < 0) {
            // An empty name skips the suffix search, so it only matches an exact empty or
            // backtick-quoted column.
            index = if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                // Look for a column name carrying a prefix, such as "table.column" or "`table.column`".
                findColumnIndexBySuffix(c.columnNames, name)
            } else {
                -1
            }
        }
    }
    if (index >= 0) {
        return index
    }

    var availableColumns = ""
    // Collecting column names is only for the error message, so a failure there is logged and the
    // exception is still thrown with an empty list.
    try {
        availableColumns = Arrays.toString(c.columnNames)
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
    }
    throw IllegalArgumentException(
        "column '$name' does not exist. Available columns: $availableColumns"
    )
}

/**
 * Returns the first column whose name ends in ".name", or in ".name`" while also starting with a
 * backtick. For example, "user.id" and "`user.id`" both match "id". The length check requires at
 * least one character before the dot.
 */
private fun findColumnIndexBySuffix(columnNames: Array<String>, name: String): Int {
    val dotSuffix = ".$name"
    val backtickSuffix = ".$name`"
    columnNames.forEachIndexed { index, columnName ->
        if (columnName.length >= name.length + 2 &&
            (columnName.endsWith(dotSuffix) ||
                    columnName[0] == '`' && columnName.endsWith(backtickSuffix))
        ) {
            return index
        }
    }
    return -1
}

/**
 * stateToInt and toWorkState are inverse mappings over the codes 0 to 5. These numbers are what
 * get stored, so changing one side without the other breaks round-tripping.
 */
fun stateToInt(state: WorkInfo.State): Int {
    when (state) {
        WorkInfo.State.ENQUEUED -> return 0
        WorkInfo.State.RUNNING -> return 1
        WorkInfo.State.SUCCEEDED -> return 2
        WorkInfo.State.FAILED -> return 3
        WorkInfo.State.BLOCKED -> return 4
        WorkInfo.State.CANCELLED -> return 5
        else -> throw IllegalArgumentException("Could not convert $state to int")
    }
}

/**
 * Any code outside 0 to 5 throws rather than defaulting to a state.
 */
fun toWorkState(value: Int) =
    when (value) {
        0x0 -> WorkInfo.State.ENQUEUED
        0x1 -> WorkInfo.State.RUNNING
        0x2 -> WorkInfo.State.SUCCEEDED
        0x3 -> WorkInfo.State.FAILED
        0x4 -> WorkInfo.State.BLOCKED
        0x5 -> WorkInfo.State.CANCELLED
        else -> throw IllegalArgumentException("Could not convert $value to State")
    }

/**
 * Only 0 (exponential) and 1 (linear) map to policies, and other codes throw.
 */
fun toBackoffPolicy(value: Int) =
    when (value) {
        0x0 -> BackoffPolicy.EXPONENTIAL
        0x1 -> BackoffPolicy.LINEAR
        else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
    }

/**
 * Codes 0 to 4 map to network types, and any other code throws.
 */
fun toNetworkType(value: Int) =
    when (value) {
        0x0 -> NetworkType.NOT_REQUIRED
        0x1 -> NetworkType.CONNECTED
        0x2 -> NetworkType.UNMETERED
        0x3 -> NetworkType.NOT_ROAMING
        0x4 -> NetworkType.METERED
        else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
    }

/**
 * Reads an int count followed by that many pairs of a UTF string URI and a boolean flag passed to
 * ContentUriTriggers.add. Null bytes yield an empty trigger set.
 */
fun deserializeContentUris(bytes: ByteArray?): ContentUriTriggers {
    val triggers = ContentUriTriggers()
    if (bytes == null) {
        return triggers
    }
    val byteArrayInputStream = ByteArrayInputStream(bytes)
    var objectInputStream: ObjectInputStream? = null
    try {
        objectInputStream = ObjectInputStream(byteArrayInputStream)
        var size = objectInputStream.readInt()
        while (size-- > 0) {
            triggers.add(
                    Uri.parse(objectInputStream.readUTF()),
                    objectInputStream.readBoolean()
            )
        }
    } catch (ignored: IOException) {
        ignored.printStackTrace()
    } finally {
        try {
            objectInputStream?.close()
        } catch (ignored: IOException) {
            ignored.printStackTrace()
        }

        try {
            byteArrayInputStream.close()
        } catch (ignored: IOException) {
            ignored.printStackTrace()
        }
    }
    return triggers
}

/**
 * Values below 1000, including all negatives, are returned as plain digits. Otherwise exp is the
 * base-1000 magnitude, so 1500 gives exp 1 and "1.5k", and 2500000 gives exp 2 and "2.5M".
 * Long.MAX_VALUE reaches exp 6, the last suffix letter.
 */
fun formatCompactCount(number: Long): String {
    if (number < 1000) return "$number"
    val exp = (ln(number.toDouble()) / ln(1000.0)).toInt()
    // The "0.#" pattern keeps at most one decimal and drops a trailing zero, so 2000 prints "2k".
    val format = DecimalFormat("0.#")
    return String.format("%s%c", format.format(number / 1000.0.pow(exp.toDouble())),
        "kMBTPE"[exp - 1])
}

/**
 * Interpolates two ARGB colours by ratio, blending RGB in linear light and alpha directly. Ratio 0
 * gives roughly the start colour and 1 the end colour, and values outside 0 to 1 extrapolate.
 */
fun blendColors(ratio: Float, startColor: Int, endColor: Int): Int {
    // Equal colours return at once, which avoids rounding drift from the linear round trip.
    if (startColor == endColor) {
        return startColor
    }
    // The "and 0xff" after each shift strips sign extension, so colours with an alpha of 0x80 or
    // higher, which are negative Ints, still decode correctly.
    val startA = ((startColor shr 24) and 0xff) / 255f
    val startR = srgbToLinear(((startColor shr 16) and 0xff) / 255f)
    val startG = srgbToLinear(((startColor shr 8) and 0xff) / 255f)
    val startB = srgbToLinear((startColor and 0xff) / 255f)
    val endA = ((endColor shr 24) and 0xff) / 255f
    val endR = srgbToLinear(((endColor shr 16) and 0xff) / 255f)
    val endG = srgbToLinear(((endColor shr 8) and 0xff) / 255f)
    val endB = srgbToLinear((endColor and 0xff) / 255f)

    // Compute the components.
    val a = startA + ratio * (endA - startA)
    val r = startR + ratio * (endR - startR)
    val g = startG + ratio * (endG - startG)
    val b = startB + ratio * (endB - startB)

    // Convert back to sRGB and compose the colors.
    return (Math.round(a * 255) shl 24) or
            (Math.round(linearToSrgb(r) * 255) shl 16) or
            (Math.round(linearToSrgb(g) * 255) shl 8) or
            // Each channel is rounded back to 0 to 255 and packed as alpha, red, green, blue from
            // the high byte down.
            Math.round(linearToSrgb(b) * 255)
}

/**
 * Implements the sRGB decoding curve: a linear segment at or below 0.04045 and a 2.4 power curve
 * above it. For example, 0.5 maps to about 0.214.
 */
fun srgbToLinear(srgbColor: Float): Float {
    return if (srgbColor <= 0.04045f) {
        srgbColor / 12.92f
    } else {
        (((srgbColor + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble())).toFloat()
    }
}

/**
 * Inverse of srgbToLinear, switching from the linear segment at 0.0031308, so values pass through
 * both functions with only float rounding error.
 */
fun linearToSrgb(linearColor: Float): Float {
    return if (linearColor <= 0.0031308f) {
        linearColor * 12.92f
    } else {
        (((linearColor.toDouble().pow((1 / 2.4f).toDouble())) * 1.055f) - 0.055f).toFloat()
    }
}

/**
 * Formats with String.format before logging, so the message is built even when debug logging is
 * filtered out.
 */
fun logDebug(tag: String, format: String, vararg args: Any?) {
    Log.d("TransportRuntime.$tag", String.format(format, *args))
}

/**
 * This single-argument overload is the one followRedirects calls, and it avoids building a vararg
 * array.
 */
fun logDebug(tag: String, format: String, arg: Any?) {
    Log.d("TransportRuntime.$tag", String.format(format, arg))
}

fun loggingTag(tag: String) = "TransportRuntime.$tag"

/**
 * A null stream gives UNKNOWN. A stream without mark support is wrapped in a pooled buffered
 * stream, and the stream is marked with a 5 MiB read limit before the parsers read from it.
 */
@Throws(IOException::class)
fun getImageType(
    parsers: List<ImageHeaderParser>,
    `is`: InputStream?,
    byteArrayPool: ArrayPool
): ImageType {
    `is`
        ?: return ImageType.UNKNOWN
    val toRestore = if (`is`.markSupported()) `is` else RecyclableBufferedInputStream(`is`, byteArrayPool)
    toRestore.mark(MARK_READ_LIMIT)
    return getImageTypeFromParsers(parsers, StreamTypeReader(toRestore))
}

/**
 * Parsers are tried in list order, and the first one reporting a type other than UNKNOWN decides
 * the result.
 */
@Throws(IOException::class)
fun getImageTypeFromParsers(
    parsers: List<ImageHeaderParser>,
    typeReader: TypeReader
): ImageType {
    parsers.forEach {
        val type = typeReader.getType(it)
        if (type !== ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageType.UNKNOWN
}

/**
 * Mirrors getImageType for EXIF orientation: a null stream gives UNKNOWN_ORIENTATION, and a stream
 * without mark support is wrapped before being marked.
 */
@Throws(IOException::class)
fun getImageOrientation(
    parsers: List<ImageHeaderParser>,
    `is`: InputStream?,
    byteArrayPool: ArrayPool
): Int {
    `is`
        ?: return ImageHeaderParser.UNKNOWN_ORIENTATION
    val toOrient = if (`is`.markSupported()) `is` else RecyclableBufferedInputStream(`is`, byteArrayPool)
    toOrient.mark(MARK_READ_LIMIT)
    return getOrientationFromParsers(parsers, StreamOrientationReader(toOrient, byteArrayPool))
}

/**
 * Returns the first orientation other than UNKNOWN_ORIENTATION reported by the parsers in list
 * order.
 */
@Throws(IOException::class)
fun getOrientationFromParsers(
    parsers: List<ImageHeaderParser>,
    orientationReader: OrientationReader
): Int {
    parsers.forEach {
        val orientation = orientationReader.getOrientation(it)
        if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
            return orientation
        }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION
}

/**
 * The mark read limit for header sniffing is 5 MiB (5242880 bytes).
 */
const val MARK_READ_LIMIT = 5 * 1024 * 1024

fun <T : RoomDatabase> databaseBuilder(
    context: Context,
    klass: Class<T>,
    name: String
):
        RoomDatabase.Builder<T> {
    // Names that are empty or only whitespace are rejected before delegating to
    // Room.databaseBuilder.
    if (name.trim().isEmpty()) {
        throw IllegalArgumentException(
            "Cannot build a database with null or empty name." +
                    " If you are trying to create an in memory database, use " +
                    "Room.inMemoryDatabaseBuilder"
        )
    }
    return Room.databaseBuilder(context, klass, name)
}

/**
 * Returns an unexecuted Retrofit call, so the caller must execute or enqueue it. The username
 * default reads AppConfig.accountName at each call.
 */
fun applyReferralCode(
    api: ApiService,
    userId: String,
    referralCode: String,
    username: String? = AppConfig.accountName
): retrofit2.Call<app.model.ReferralResponse> {
    return api.applyReferral(userId, referralCode, username)
}

/**
 * Returns "vpn" for a VPN connection, "true" for a Wi-Fi, cellular or ethernet connection
 * and "false" otherwise.
 */
fun getConnectionState(context: Context): String {
    // Results are strings rather than booleans, so callers compare against "vpn", "true" or
    // "false".
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var result = "false"
    if (Build.VERSION.SDK_INT >= 23) {
        // On API 23 and later, a missing active network or missing capabilities means "false".
        val activeNetwork = connectivityManager.activeNetwork ?: return "false"
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return "false"
        // VPN is checked first, so a VPN network is reported as "vpn" even if its capabilities
        // also list Wi-Fi or cellular.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return "vpn"
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) {
            return "true"
        }
    } else {
        // Before API 23, the deprecated NetworkInfo type is mapped, and any type not listed leaves
        // "false".
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null) {
            result = when (activeNetworkInfo.type) {
                ConnectivityManager.TYPE_MOBILE,
                ConnectivityManager.TYPE_WIFI,
                ConnectivityManager.TYPE_ETHERNET -> "true"
                ConnectivityManager.TYPE_VPN -> "vpn"
                else -> "false"
            }
        }
    }
    return result
}
}
