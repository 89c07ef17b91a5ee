/*
 * Robolectric tests that sign in through the app's own screens against the local server that
 * TestApp.Server starts for each test, open the orders or followers tab and read what its list
 * shows. open clicks a navigation item, then polls with TestApp.waitFor, which idles the main
 * looper, until the rows are laid out. The refresh test places an order straight through
 * ApiClient, then runs the SwipeRefreshLayout listener and expects the new order on top, with the
 * balance and referral code written to prefs.
 */
package com.ei.likes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.PrefsHelper
import app.callback.ApiClient
import com.ei.likes.activity.MainActivity
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

/** The orders screen and the followers screen. */
@RunWith(RobolectricTestRunner::class)
class OrderStatusTest {
    @get:Rule
    val app = TestApp.Server()

    /**
     * Compares childCount, the rows laid out on screen, so every expected row must fit on screen;
     * waitFor fails with an AssertionError after 10 seconds.
     */
    private fun open(main: MainActivity, nav: Int, list: Int, rows: Int): RecyclerView {
        main.findViewById<View>(nav).performClick()
        val recycler = main.findViewById<RecyclerView>(list)
        TestApp.waitFor("$rows rows") { recycler.isShown && recycler.childCount == rows }
        return recycler
    }

    @Test
    fun ordersShowNewestFirstWithTheirCountsAndARefreshShowsANewOrder() {
        val main = signIn("leo.trails", "leo123")
        val recycler = open(main, R.id.nav_orders, R.id.profile_recycler, 1)
        assertEquals(listOf("Likes ordered: 10", "Likes received: 2"), TestApp.texts(recycler))
        val order = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", "1002")
            .addFormDataPart("image_url", "img:leo_02").addFormDataPart("type", "0").addFormDataPart("needed", "5")
            .addFormDataPart("post_id", "3002").addFormDataPart("fromapp", "1").addFormDataPart("short_code", "LEO02").build()
        // The blocking execute() runs on a separate thread and get() holds the test until the
        // reply is in; success is compared with true below because it may be null.
        val placed = Executors.newSingleThreadExecutor().submit<Boolean> {
            ApiClient.getApiService().placeOrder(order).execute().body()!!.success
        }.get()
        assertTrue(placed == true)
        // the user pulls the list down
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Two rows could already be seen while the refresh is running; also waiting for
        // isRefreshing to clear ties the check to the finished reload.
        TestApp.waitFor("two orders") { recycler.childCount == 2 && !swipe.isRefreshing }
        assertEquals(listOf("Likes ordered: 5", "Likes received: 0", "Likes ordered: 10", "Likes received: 2"), TestApp.texts(recycler))
        // the balance after the order (120 - 5 x 5) and the referral code are stored
        assertEquals("95", PrefsHelper.getString(main, "TOTALCOIN", ""))
        assertEquals("LEO1002", PrefsHelper.getString(main, "REFERCODE", ""))
    }

    @Test
    fun noOrdersShowTheEmptyView() {
        val main = signIn("maya.lens", "maya123")
        main.findViewById<View>(R.id.nav_orders).performClick()
        // maya.lens has no orders, so the empty view replaces the list.
        TestApp.waitFor("empty view") { main.findViewById<View>(R.id.no_order_parent).isShown }
        assertTrue(!main.findViewById<View>(R.id.profile_recycler).isShown)
    }

    @Test
    fun theFollowersListShowsTheFeedsUsers() {
        val main = signIn("maya.lens", "maya123")
        val recycler = open(main, R.id.nav_followers, R.id.recycler_view, 3)
        assertEquals(listOf("leo.trails", "Leo Trails", "nora.quiet", "Nora Quiet", "sam.blank", "Sam Blank"), TestApp.texts(recycler))
    }

    @Test
    fun anEmptyFeedShowsTheRestartMessage() {
        val main = signIn("sam.blank", "sam123")
        main.findViewById<View>(R.id.nav_followers).performClick()
        // sam.blank's feed is empty, which the app reports with a toast; only the start of its
        // text is matched.
        TestApp.waitFor("message") { ShadowToast.getTextOfLatestToast()?.startsWith("Error occur while fetching the list.") == true }
        // the loading placeholder goes away
        assertTrue(!main.findViewById<View>(R.id.shimmer_layout).isShown)
    }
}
