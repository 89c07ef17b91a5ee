/*
 * Robolectric tests of ordering likes, either by tapping a post in the profile or tagged grid, or
 * by pasting a post link into the dialog behind the FAB menu's order_post item. Both paths meet in
 * agreeAndOrder, which accepts the consent dialog and sets the bar of the order dialog that
 * follows; the test then presses okay_button and waits for coin_text to show the new balance.
 * lastOrder asks the server for the account's profile to check what was saved, and some tests
 * restart the server on edited data to set a balance.
 */
package com.ei.likes

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ApiClient
import com.ei.likes.activity.MainActivity
import com.google.android.material.tabs.TabLayout
import com.xw.repo.BubbleSeekBar
import io.github.yavski.fabspeeddial.FabSpeedDial
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Ordering likes for a grid post, and ordering by link (FAB menu order_post). */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    @get:Rule
    val app = TestApp.Server()

    @Test
    fun anOrderFromTheGridMovesTheBalanceAndReachesTheServer() {
        val main = signIn("maya.lens", "maya123")
        clickFirstPost(main, R.id.profile_post_recycler)
        // The dialog prices 12 likes at 60 stars, five a like; the balance then falls from 200 to
        // 140 (200 - 12 x 5).
        val order = agreeAndOrder(12)
        assertEquals(listOf("12 Likes", "60"), listOf(order.text(R.id.like_count_text), order.text(R.id.coins_text)))
        order.findViewById<View>(R.id.okay_button).performClick()
        TestApp.waitFor("new balance") { main.text(R.id.coin_text) == "140 stars" }
        // The first cell of the grid is MAYA30, the newest of maya's 30 posts, so the server's
        // newest order points at it.
        assertEquals("12 MAYA30", lastOrder("1001"))
    }

    @Test
    fun anOrderByLinkMovesTheBalanceAndReachesTheServer() {
        // The query string after the shortcode is ignored: the order is saved for LEO01.
        val main = orderByLink("maya.lens", "maya123", "https://www.instagram.com/p/LEO01/?igsh=x")
        agreeAndOrder(12).findViewById<View>(R.id.okay_button).performClick()
        TestApp.waitFor("new balance") { main.text(R.id.coin_text) == "140 stars" }
        assertEquals("12 LEO01", lastOrder("1001"))
    }

    @Test
    fun aRefusedOrderShowsTheRefusal() {
        val main = orderByLink("maya.lens", "maya123", "https://www.instagram.com/p/LEO01/")
        val order = agreeAndOrder(null)
        // meanwhile the account spends coins elsewhere: 40 likes no longer fit
        val spend = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Ten likes at five stars take 50 of the 200 stars, leaving 150, under the 200 stars that
        // the dialog's default of 40 likes costs.
        mapOf("user_id" to "1001", "type" to "0", "needed" to "10", "post_id" to "3002").forEach { (k, v) -> spend.addFormDataPart(k, v) }
        assertTrue(ApiClient.getApiService().placeOrder(spend.build()).execute().body()!!.success!!)
        order.findViewById<View>(R.id.okay_button).performClick()
        TestApp.waitFor("refusal") { ShadowToast.getTextOfLatestToast()?.startsWith("Not enough coins") == true }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.profile_fragment_parent).visibility)
    }

    @Test
    fun tenAffordableLikesLockTheBarAtTen() {
        // from the grid: maya with 50 stars
        app.restartWith { data -> data.getAsJsonArray("accounts")[0].asJsonObject.addProperty("total_coins", 50) }
        clickFirstPost(signIn("maya.lens", "maya123"), R.id.profile_post_recycler)
        // With 50 stars only ten likes at five stars each fit, so after the decrement the bar
        // still reads 10.
        agreeAndOrder(null).findViewById<View>(R.id.decrement_button).performClick()
        assertEquals(10, ShadowDialog.getLatestDialog().findViewById<BubbleSeekBar>(R.id.seek_bar).progress)
        // by link: sam with the new account's 50 stars
        val main = orderByLink("sam.blank", "sam123", "instagram.com/p/LEO02")
        val order = agreeAndOrder(null)
        val bar = order.findViewById<BubbleSeekBar>(R.id.seek_bar)
        order.findViewById<View>(R.id.decrement_button).performClick()
        assertEquals(10, bar.progress)
        assertFalse(bar.isEnabled)
        order.findViewById<View>(R.id.okay_button).performClick()
        TestApp.waitFor("new balance") { main.text(R.id.coin_text) == "0 stars" }
    }

    @Test
    fun aBalanceUnderTenLikesAsksForMoreStars() {
        val main = signIn("nora.quiet", "nora123")
        clickFirstPost(main, R.id.profile_post_recycler)
        // Nora's balance is under the 50 stars that ten likes cost, which this toast reports.
        assertEquals("You required 50 stars to get likes", ShadowToast.getTextOfLatestToast())
        orderByLink(null, null, "https://www.instagram.com/p/LEO01/", main)
        // The link path looks the post up on the server first, so its toast, the second one, comes
        // later.
        TestApp.waitFor("lookup") { ShadowToast.shownToastCount() == 2 }
        assertEquals("You required 50 stars to get likes", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPrivateAccountsPostShowsThePrivateDialog() {
        val main = orderByLink("maya.lens", "maya123", "https://www.instagram.com/p/NORA01/")
        TestApp.waitFor("private dialog") { ShadowDialog.getLatestDialog().findViewById<View>(R.id.user_name2) != null }
        // The private dialog greets the signed-in account by its full name, not the post's owner.
        assertEquals("HEY , Maya Lens", ShadowDialog.getLatestDialog().text(R.id.user_name2))
    }

    @Test
    fun aTaggedPostIsOrderedAfterItsOwnerIsLookedUp() {
        val main = signIn("maya.lens", "maya123")
        main.findViewById<TabLayout>(R.id.tablayout).let { it.selectTab(it.getTabAt(1)) }
        clickFirstPost(main, R.id.tagged_post_recycler)
        // Reaching the order dialog, with its bar at the default of 40, shows that the owner
        // lookup let the order go on.
        assertEquals(40, agreeAndOrder(null).findViewById<BubbleSeekBar>(R.id.seek_bar).progress)
    }

    @Test
    fun aLinkThatIsNotAPostLinkIsRefused() {
        orderByLink("maya.lens", "maya123", "https://www.instagram.com/nora.quiet/")
        assertEquals("Paste the link of an Instagram post", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** FAB menu order_post, the link pasted from the clipboard, Order. */
    private fun orderByLink(user: String?, password: String?, link: String, signed: MainActivity? = null): MainActivity {
        // user and password are needed only when no signed-in screen is passed in.
        val main = signed ?: signIn(user!!, password!!)
        TestApp.waitFor("profile") { main.findViewById<View>(R.id.progressbar).visibility == View.GONE }
        main.findViewById<FabSpeedDial>(R.id.fab_menu).getChildAt(0).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The menu item's listener is called directly, with the item found by id, in place of a
        // tap on the popup.
        org.robolectric.Shadows.shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.order_post))
        menu.dismiss() // a tapped item closes the menu, as on a device
        val dialog = ShadowDialog.getLatestDialog()
        // The clipboard is filled before paste_button reads it; the assertion below checks that
        // the link was pasted unchanged.
        main.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("link", link))
        dialog.findViewById<View>(R.id.paste_button).performClick()
        assertEquals(link, dialog.findViewById<EditText>(R.id.post_link).text.toString())
        dialog.findViewById<View>(R.id.order_button).performClick()
        return main
    }

    /** Agrees in the consent dialog and sets the order dialog's bar (drag to one more, then "-", "-", "+"). */
    private fun agreeAndOrder(likes: Int?): Dialog {
        TestApp.waitFor("consent") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok_button)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        TestApp.waitFor("order dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.seek_bar) != null }
        val order = ShadowDialog.getLatestDialog()
        if (likes != null) {
            // Setting the bar one above the target and pressing -, -, + checks that each button
            // moves it by one: for 12 the bar goes 13, 12, 11, then 12.
            order.findViewById<BubbleSeekBar>(R.id.seek_bar).progress = likes + 1
            for (button in listOf(R.id.decrement_button, R.id.decrement_button, R.id.increment_button)) {
                order.findViewById<View>(button).performClick()
            }
            assertEquals(likes, order.findViewById<BubbleSeekBar>(R.id.seek_bar).progress)
        }
        return order
    }

    /** Waits until a frame has laid the grid out, then clicks its first post. */
    private fun clickFirstPost(main: MainActivity, recycler: Int) {
        val grid = main.findViewById<RecyclerView>(recycler)
        TestApp.waitFor("a post on screen") {
            // Each pass advances the main looper by one 16 ms frame so the RecyclerView lays out
            // and binds position 0; idle() alone does not move the clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            grid.findViewHolderForAdapterPosition(0) != null
        }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** The newest order of the account on the server: likes needed and the post. */
    private fun lastOrder(userId: String): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_id", userId)
            .addFormDataPart("username", "").addFormDataPart("fromapp", "1").addFormDataPart("ftoken", "").build()
        // likeOrder[0] is read as the newest order; the assertions rely on the server listing
        // orders newest first.
        val order = ApiClient.getApiService().getUserProfile(body).execute().body()!!.data!!.likeOrder!![0]
        // The shortcode is the image URL's file name without its extension, upper-cased and with
        // underscores dropped: a URL ending in /maya_30.jpg gives MAYA30.
        return order.needed + " " + order.imageUrl!!.substringAfterLast('/').substringBefore('.').uppercase().replace("_", "")
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
}
