/*
 * Robolectric tests that fix the results of AppUtils helpers and composition loaders built on
 * Lottie, RecyclerView, datatransport, WorkManager, Glide and cursor types. Some checks compare a
 * helper with the library's own public answer, such as LinearLayoutManager's scroll values or
 * Lottie's GammaEvaluator. Others feed in hand-built input whose expected value the test states.
 * Each test builds its own inputs and shares only the application context and small helpers for
 * loading, JSON readers and hex bytes.
 */
package app.util

import android.content.Context
import android.database.MatrixCursor
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.WorkInfo
import b.b.a.AssetCompositionLoader
import b.b.a.Composition
import b.b.a.RawResCompositionLoader
import b.h.b.a.i.HttpRequest
import b.h.b.a.i.HttpResponse
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.model.Marker
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.GammaEvaluator
import com.airbnb.lottie.utils.Utils
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.ei.likes.R
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.retries.RetryStrategy
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FilterInputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class LibraryHelpersTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Each loader is a Callable whose call() gives a LottieResult holding either a composition or
     * an exception; the cast restores the type that Callable<*> loses.
     */
    @Suppress("UNCHECKED_CAST")
    private fun load(task: Callable<*>) = task.call() as LottieResult<LottieComposition>

    private fun reader(json: String) = JsonReader.of(Buffer().writeUtf8(json))

    /**
     * Turns each pair of hex digits into one byte, so "FF" becomes 255 and then -1 as a signed
     * Byte; an odd trailing digit is dropped because the size is length / 2.
     */
    private fun hex(h: String) = ByteArray(h.length / 2) { h.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

    @Test
    fun lottieLoadersAndMarkerLookup() {
        val json = load(AssetCompositionLoader(app, "sample_anim.json", "test_json")).value!!
        assertEquals(30f, json.frameRate, 0f)
        assertEquals("Intro", json.markers.single().name)
        assertEquals(60f, load(AssetCompositionLoader(app, "sample_anim.zip", "test_zip")).value!!.endFrame, 0.02f)
        // A missing asset is reported inside the result, not thrown, so the test reads exception
        // instead of value.
        assertTrue(load(AssetCompositionLoader(app, "missing.json", null)).exception is IOException)
        val raw = load(RawResCompositionLoader(WeakReference<Context>(null), app, R.raw.sample_anim)).value!!
        assertEquals(60f, raw.endFrame, 0.02f)

        val composition = Composition()
        composition.markers = listOf(Marker("Intro\r", 0f, 10f), Marker("Outro", 10f, 5f))
        // Lookup ignores letter case and the trailing carriage return: "INTRO" finds "Intro\r" and
        // its 10 frames, while "outro" finds the 5-frame marker.
        assertEquals(10f, composition.getMarker("INTRO")!!.durationFrames, 0f)
        assertEquals(5f, composition.getMarker("outro")!!.durationFrames, 0f)
        assertNull(composition.getMarker("middle"))
    }

    @Test
    fun keyframeLoadersReadStaticAndAnimatedValues() {
        val composition = LottieComposition()
        // "a":0 marks the value static; the four numbers are red, green, blue and alpha in 0..1,
        // so [1,0,0,1] must come out as opaque Color.RED.
        val color = AppUtils.parseColor(reader("""{"a":0,"k":[1,0,0,1]}"""), composition)
        assertTrue(color.isStatic)
        assertEquals(Color.RED, color.keyframes.single().startValue)
        assertEquals(75, AppUtils.parseInteger(reader("""{"k":75}"""), composition).keyframes.single().startValue)
        // Integers stay unscaled, but floats are multiplied by the dp scale by default, so 4
        // becomes 4 * dpScale.
        assertEquals(4f * Utils.dpScale(), AppUtils.parseFloat(reader("""{"k":4}"""), composition).keyframes.single().startValue!!, 0.001f)

        val opacity = AppUtils.parseFloat(reader("""{"a":1,"k":[{"t":0,"s":[0],"o":{"x":[0.3],"y":[0]},""" +
            """"i":{"x":[0.7],"y":[1]}},{"t":30,"s":[100]}]}"""), composition, false)
        assertFalse(opacity.isStatic)
        // Two entries give one keyframe: the first has no "e", so its end value and end frame come
        // from the next entry's "s" and "t", here 100 and 30, unscaled because false was passed.
        val fade = opacity.keyframes.single()
        assertEquals(0f, fade.startValue!!, 0f)
        assertEquals(100f, fade.endValue!!, 0f)
        assertEquals(30f, fade.endFrame!!, 0f)

        // Here the first entry gives its end in "e", and the last entry, holding only "t", just
        // ends it at frame 10; points are dp-scaled, so y 2 becomes 2 * dpScale.
        val step = AppUtils.parsePoint(reader("""{"k":[{"t":0,"s":[1,2],"e":[3,4]},{"t":10}]}"""), composition)
            .keyframes.single()
        assertEquals(2f * Utils.dpScale(), step.startValue!!.y, 0.001f)
        assertEquals(3f * Utils.dpScale(), step.endValue!!.x, 0.001f)
        assertEquals(10f, step.endFrame!!, 0f)
    }

    @Test
    fun scrollbarMetricsMatchTheLayoutManager() {
        var state: RecyclerView.State? = null
        // Keeps the State of the last layout pass so the helpers get the same State the layout
        // manager computes from.
        val lm = object : LinearLayoutManager(app) {
            override fun onLayoutCompleted(s: RecyclerView.State) {
                super.onLayoutCompleted(s)
                state = s
            }
        }
        val list = RecyclerView(app)
        list.layoutManager = lm
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 10
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
                RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 300)
        // Scrolling 75px leaves the first and last visible rows partly off-screen, so the offset
        // is not zero and neither end is a whole row.
        list.scrollBy(0, 75)
        val s = state!!
        val helper = OrientationHelper.createVerticalHelper(lm)
        val first = lm.findViewByPosition(lm.findFirstVisibleItemPosition())
        val last = lm.findViewByPosition(lm.findLastVisibleItemPosition())

        // With smooth scrolling on, each helper must match LinearLayoutManager; ten 50px rows give
        // 500px of content, of which the 300px list shows 300, starting 75 down.
        assertEquals(lm.computeVerticalScrollExtent(s), AppUtils.computeScrollExtent(s, helper, first, last, lm, true))
        assertEquals(lm.computeVerticalScrollOffset(s), AppUtils.computeScrollOffset(s, helper, first, last, lm, true, false))
        assertEquals(lm.computeVerticalScrollRange(s), AppUtils.computeScrollRange(s, helper, first, last, lm, true))
        // With smooth scrolling off, the range is counted in items instead of pixels, so it equals
        // the item count, 10.
        assertEquals(10, AppUtils.computeScrollRange(s, helper, first, last, lm, false))
    }

    @Test
    fun followRedirectsFollowsOneAndStopsAtNone() {
        val seen = mutableListOf<String>()
        val call = Function<HttpRequest, HttpResponse, IOException> { request ->
            seen.add("${request.url} ${request.requestBody} ${request.apiKey}")
            if (request.url.path == "/old") HttpResponse(302, URL("http://a.test/new"))
            else HttpResponse(200, null)
        }
        val never = RetryStrategy<HttpRequest, HttpResponse> { _, _ -> null }
        // Although the strategy never asks for a retry, the 302 from /old still leads to a second
        // call to /new with the same body and key, ending on the 200 before the limit of 3.
        assertEquals(200, AppUtils.followRedirects(3, HttpRequest(URL("http://a.test/old"), "body", "key"), call, never).code)
        assertEquals(listOf("http://a.test/old body key", "http://a.test/new body key"), seen)
        seen.clear()
        assertEquals(200, AppUtils.followRedirects(3, HttpRequest(URL("http://a.test/new"), "body", "key"), call, never).code)
        assertEquals(1, seen.size)
    }

    @Test
    fun columnLookupAndWorkConverters() {
        MatrixCursor(arrayOf("_id", "name")).use { cursor ->
            assertEquals(1, AppUtils.getColumnIndexOrThrow(cursor, "name"))
            val missing = assertThrows(IllegalArgumentException::class.java) { AppUtils.getColumnIndexOrThrow(cursor, "age") }
            assertTrue(missing.message!!.contains("'age' does not exist"))
        }

        // Every WorkInfo.State must survive the trip to its int and back, so no two states share a
        // code.
        WorkInfo.State.values().forEach { assertEquals(it, AppUtils.toWorkState(AppUtils.stateToInt(it))) }
        // Codes map to fixed values, 1 to LINEAR backoff and 4 to a METERED network; unknown codes
        // such as 9 and 5 throw.
        assertEquals(BackoffPolicy.LINEAR, AppUtils.toBackoffPolicy(1))
        assertEquals(NetworkType.METERED, AppUtils.toNetworkType(4))
        assertThrows(IllegalArgumentException::class.java) { AppUtils.toWorkState(9) }
        assertThrows(IllegalArgumentException::class.java) { AppUtils.toNetworkType(5) }
        val out = ByteArrayOutputStream()
        // Writes the layout the reader expects: the trigger count, then each trigger's URI as UTF
        // and whether its descendants also trigger.
        ObjectOutputStream(out).use { it.writeInt(1); it.writeUTF("content://media/external"); it.writeBoolean(true) }
        val trigger = AppUtils.deserializeContentUris(out.toByteArray()).triggers.single()
        assertEquals("content://media/external", trigger.uri.toString())
        assertTrue(trigger.shouldTriggerForDescendants())
    }

    @Test
    fun imageTypeAndOrientationFromHeaders() {
        // PNG signature + IHDR (1x1, 8 bits, colour type 2 = RGB without alpha) + CRC.
        val png = hex("89504E470D0A1A0A" + "0000000D49484452" + "0000000100000001" + "0802000000" + "00000000")
        // JPEG SOI + APP1 "Exif" with a big-endian TIFF IFD holding one tag: orientation (0x0112) = 6.
        val jpeg = hex("FFD8FFE10022" + "457869660000" + "4D4D002A00000008" + "0001" + "011200030000000100060000" + "00000000" + "FFD9")
        // A stream that reports it cannot be marked; the JPEG checks show the helpers still read
        // the header from such a stream.
        val unmarkable = { data: ByteArray -> object : FilterInputStream(ByteArrayInputStream(data)) {
            override fun markSupported() = false
        } }
        val parsers = listOf<ImageHeaderParser>(DefaultImageHeaderParser())
        val pool = LruArrayPool()
        assertEquals(ImageHeaderParser.ImageType.PNG, AppUtils.getImageType(parsers, ByteArrayInputStream(png), pool))
        assertEquals(ImageHeaderParser.ImageType.JPEG, AppUtils.getImageType(parsers, unmarkable(jpeg), pool))
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, AppUtils.getImageType(parsers, null, pool))
        assertEquals(6, AppUtils.getImageOrientation(parsers, unmarkable(jpeg), pool))
        assertEquals(ImageHeaderParser.UNKNOWN_ORIENTATION, AppUtils.getImageOrientation(parsers, ByteArrayInputStream(png), pool))
    }

    @Test
    fun colorsCountsAndStrings() {
        val red = 0xFFFF0000.toInt()
        val blue = 0x800000FF.toInt()
        assertEquals(GammaEvaluator.evaluate(0.3f, red, blue), AppUtils.blendColors(0.3f, red, blue))
        assertEquals(red, AppUtils.blendColors(0f, red, blue))
        // 999 stays as digits, while 1500 becomes "1.5k" and 2,000,000 becomes "2M" with no ".0".
        assertEquals("1.5k", AppUtils.formatCompactCount(1500))
        assertEquals("999", AppUtils.formatCompactCount(999))
        assertEquals("2M", AppUtils.formatCompactCount(2_000_000))
        // Characters alternate starting with the first string: "abc" and "12" give a, 1, b, 2, c;
        // a second string longer than the first throws.
        assertEquals("a1b2c", AppUtils.interleaveStrings("abc", "12"))
        assertThrows(IllegalArgumentException::class.java) { AppUtils.interleaveStrings("a", "abc") }
    }
}
