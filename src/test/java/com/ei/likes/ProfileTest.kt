/*
 * Robolectric tests of the profile screen of MainActivity, signed in through splash and sign-in
 * against the local server. shortcodes reads the post codes straight from a grid's PostAdapter,
 * and the tests poll it with TestApp.waitFor while pages arrive; the Posts and Tagged tabs of
 * tablayout swap which grid is visible. Some tests first restart the server on edited data to add
 * followers, tags or a failing page.
 */
package com.ei.likes

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PostAdapter
import app.ads.AppConfig
import com.ei.likes.activity.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The profile screen of MainActivity, signed in through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val app = TestApp.Server()

    @Test
    fun theGridShowsTheFirstPageThenTheRest() {
        val main = signIn("maya.lens", "maya123")
        // 30 posts take two pages, so waiting for 30 also covers the second request.
        TestApp.waitFor("30 posts") { shortcodes(main, R.id.profile_post_recycler).size == 30 }
        // newest first, the page of 24 then the 6 after its cursor, none twice
        assertEquals((30 downTo 1).map { "MAYA%02d".format(it) }, shortcodes(main, R.id.profile_post_recycler))
    }

    @Test
    fun theHeaderShowsTheCountsFormatted() {
        // maya with 1500 followers; the header shows the counts once the profile arrives
        app.restartWith { data ->
            val followers = data.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("followers")
            // maya's three followers plus 1497 new ids make 1500, shown as 1.5k.
            repeat(1497) { followers.add("9$it") }
        }
        val main = signIn("maya.lens", "maya123")
        // The grid filling is taken as the sign that the profile has arrived.
        TestApp.waitFor("profile") { shortcodes(main, R.id.profile_post_recycler).isNotEmpty() }
        assertEquals("1.5k", main.findViewById<TextView>(R.id.followers_count).text.toString())
        assertEquals("30", main.findViewById<TextView>(R.id.post_count).text.toString())
        assertEquals("Maya Lens", main.findViewById<TextView>(R.id.full_name).text.toString())
    }

    @Test
    fun theTaggedTabShowsTheTaggedPosts() {
        val main = signIn("maya.lens", "maya123")
        TestApp.waitFor("30 posts") { shortcodes(main, R.id.profile_post_recycler).size == 30 }
        // as in a new process: the account's id is only in prefs
        AppConfig.userId = ""
        main.findViewById<TabLayout>(R.id.tablayout).let { it.selectTab(it.getTabAt(1)) }
        TestApp.waitFor("tagged posts") { shortcodes(main, R.id.tagged_post_recycler).isNotEmpty() }
        // NORA02 is a private account's post that maya does not follow
        assertEquals(setOf("LEO02", "LEO04"), shortcodes(main, R.id.tagged_post_recycler).toSet())
        // Showing Tagged hides the Posts grid and shows the tagged one.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tagged_post_recycler).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.profile_post_recycler).visibility)
    }

    @Test
    fun aProfileWithoutPostsShowsTheEmptyViewAlsoAfterTheTaggedTab() {
        val main = signIn("sam.blank", "sam123")
        // sam.blank has no posts, so the empty view stands in for the grid.
        TestApp.waitFor("empty view") { main.findViewById<View>(R.id.no_post_parent).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.profile_post_recycler).visibility)
        val tabs = main.findViewById<TabLayout>(R.id.tablayout)
        tabs.selectTab(tabs.getTabAt(1))
        TestApp.waitFor("tagged posts") { shortcodes(main, R.id.tagged_post_recycler).isNotEmpty() }
        tabs.selectTab(tabs.getTabAt(0))
        // Going back to Posts hides the tagged grid and brings the empty view back, even though
        // Tagged had posts.
        assertEquals(View.GONE, main.findViewById<View>(R.id.tagged_post_recycler).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_post_parent).visibility)
        // back to Posts before the tagged reply arrives: neither its loading view nor, later, its grid shows
        tabs.selectTab(tabs.getTabAt(1))
        tabs.selectTab(tabs.getTabAt(0))
        assertEquals(View.GONE, main.findViewById<View>(R.id.shimmer_layout).visibility)
        // Waiting for the late reply to fill the tagged adapter makes the visibility check below
        // run after it.
        TestApp.waitFor("tagged posts") { shortcodes(main, R.id.tagged_post_recycler).isNotEmpty() }
        assertEquals(View.GONE, main.findViewById<View>(R.id.tagged_post_recycler).visibility)
    }

    @Test
    fun aFailedNextPageLetsTheNextScrollLoadAgain() {
        // the server fails on the pages that hold MAYA01; maya is tagged on all of her 30 posts too
        app.restartWith { data ->
            data.getAsJsonArray("posts").map { it.asJsonObject }.filter { it["owner"].asString == "1001" }.forEach {
                // Every maya post is also tagged with her id 1001, so the Tagged tab has 30 posts
                // and needs a second page too.
                it.add("tagged", com.google.gson.JsonArray().apply { add("1001") })
                // A null children on MAYA01 is the only change tied to that post, and it is what
                // makes the pages holding it fail.
                if (it["shortcode"].asString == "MAYA01") it.add("children", com.google.gson.JsonNull.INSTANCE)
            }
        }
        val main = signIn("maya.lens", "maya123")
        // The R.string.something text is the toast that a failed page load shows.
        val failed = main.getString(R.string.something)
        val grid = main.findViewById<RecyclerView>(R.id.profile_post_recycler)
        val tagged = main.findViewById<RecyclerView>(R.id.tagged_post_recycler)
        // each scroll to the end asks for the next page again (and fails again)
        val scrollAndFail = { list: RecyclerView, scroll: () -> Unit ->
            TestApp.waitFor("a laid out grid") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); list.childCount > 0 }
            val before = ShadowToast.shownToastCount()
            scroll()
            TestApp.waitFor("another try") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); ShadowToast.shownToastCount() > before }
            assertEquals(failed, ShadowToast.getTextOfLatestToast())
        }
        // The first page of 24 loads; the second, holding the oldest post MAYA01, fails right
        // after sign-in.
        TestApp.waitFor("the second page fails") { ShadowToast.getTextOfLatestToast() == failed }
        // Scrolling far down, back a little, then flinging gives the list a fresh scroll to its
        // end, which asks for the failed page again.
        scrollAndFail(grid) { grid.scrollBy(0, 20000); grid.scrollBy(0, -100); grid.fling(0, 5000) }
        main.findViewById<TabLayout>(R.id.tablayout).let { it.selectTab(it.getTabAt(1)) }
        TestApp.waitFor("24 tagged posts") { shortcodes(main, R.id.tagged_post_recycler).size == 24 }
        // Two rounds show that one failure does not stop later scrolls from asking again.
        repeat(2) { scrollAndFail(tagged) { tagged.scrollBy(0, -100); tagged.scrollBy(0, 20000) } }
    }

    @Test
    fun switchingAccountsShowsTheOtherProfile() {
        signIn("leo.trails", "leo123")
        // Signing in twice stores two accounts, leo first, with maya on screen.
        val main = signIn("maya.lens", "maya123")
        TestApp.waitFor("maya's posts") { shortcodes(main, R.id.profile_post_recycler).size == 30 }
        TestApp.waitFor("account menu") { main.findViewById<View>(R.id.menu_button).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.menu_button).performClick()
        TestApp.waitFor("accounts") { ShadowDialog.getLatestDialog() is AlertDialog }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The chooser lists accounts by username; leo's row is found by its text, not by its
        // position.
        val leo = (0 until list.adapter.count).first { list.adapter.getItem(it) == "leo.trails" }
        list.performItemClick(null, leo, leo.toLong())
        // leo has four posts, newest first.
        TestApp.waitFor("leo's posts") { shortcodes(main, R.id.profile_post_recycler) == listOf("LEO04", "LEO03", "LEO02", "LEO01") }
        assertEquals("leo.trails", main.findViewById<TextView>(R.id.user_name).text.toString())
        // The balance follows the switch too: 120 stars is leo's.
        TestApp.waitFor("leo's balance") { main.findViewById<TextView>(R.id.coin_text).text.toString() == "120 stars" }
    }

    companion object {
        fun shortcodes(main: MainActivity, recycler: Int): List<String> {
            // A grid with no adapter yet gives an empty list, so waits on it simply retry.
            val adapter = main.findViewById<RecyclerView>(recycler).adapter as PostAdapter? ?: return emptyList()
            return adapter.posts!!.map { it.node!!.shortcode!! }
        }

        /** Splash (settings), sign-in, then the main screen, as a user starts the app. */
    }
}
