/*
 * Shows the signed-in account's header (picture, counts, full name) and two three-column grids:
 * the account's own posts and the posts it is tagged in. It also drives the like-ordering dialogs
 * opened from the floating menu. Header values come first from AppConfig, then from PrefsHelper,
 * and are refreshed and stored back when the profile request succeeds. Each grid loads a first
 * page, then pulls further pages by cursor when scrolled to the end, guarded by its own has-next
 * and loading flags. Network steps check AppUtils.getConnectionState first and fall back to retry
 * dialogs keyed by an integer code naming the step to repeat. Ordering runs handleLikeOrder, then
 * sendLikeOrder's consent dialog, then an order dialog whose seek bar picks the number of likes.
 */
package com.ei.likes.fragment

import android.app.Dialog
import app.widget.press.PressAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.PostAdapter
import app.ads.AppConfig
import app.ads.PrefsHelper
import app.callback.ApiClient
import app.likes.callback.LikeCoinsSeekListener
import app.callback.OrderLinkClickListener
import app.callback.PasteLinkClickListener
import app.likes.callback.SeekBarIncrementClick
import app.likes.callback.SubmitOrderClick
import app.databinding.CustomOrderDialogBinding
import app.databinding.DialogConsentBinding
import app.databinding.DialogNoOrderBinding
import app.databinding.OrderDialogBinding
import app.databinding.DialogPrivateBinding
import app.databinding.VpnDialogBinding
import app.databinding.FragmentProfileBinding
import app.database.DatabaseManager
import app.model.MorePostResponse
import app.model.EdgesItem
import app.model.PostResponse
import app.model.TaggedPostResponse
import app.util.AppUtils

import com.bumptech.glide.Glide
import com.ei.likes.R
import com.ei.likes.activity.MainActivity
import com.ei.likes.activity.NewAccountActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout

import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds pagination state for two lists side by side. The profile fields pair with
 * setupProfilePosts and fetchProfilePosts, and the tagged fields with loadTaggedPosts and
 * fetchTaggedPosts. The shared header values and the coin balance live in AppConfig, not here.
 */
class ProfileFragment() : Fragment() {
    /**
     * Assigned in onCreateView, and every method reads views through it, so none of them may run
     * before the view exists.
     */
    lateinit var binding: FragmentProfileBinding
    /**
     * True while the last profile response reported a further page; loadMoreProfilePosts makes no
     * request while it is false.
     */
    var hasNextPage: Boolean = false

    var profileLayoutManager: GridLayoutManager? = null
    var profileAdapter: PostAdapter? = null
    /**
     * Set by any scroll state change and cleared by the next downward onScrolled check, so one
     * gesture leads to at most one end-of-list check.
     */
    var isProfileScrolling = false
    /**
     * Checked by the scroll listener together with the end-of-list test before a page is
     * requested.
     */
    var isLoadingProfilePosts = false
    /**
     * Backing list handed to profileAdapter. Responses append to it and then notify the adapter,
     * so it is changed from the Retrofit callbacks on the main thread.
     */
    val profilePosts = ArrayList<EdgesItem>()
    /**
     * Sent as the after parameter for the next profile page, and replaced by each response's end
     * cursor when one is present.
     */
    var profileCursor = "0"

    /**
     * Counterpart of hasNextPage for the tagged list, set from the first tagged page and from each
     * later one.
     */
    var hasTaggedNextPage: Boolean = false

    var taggedLayoutManager: GridLayoutManager? = null
    var taggedAdapter: PostAdapter? = null
    var isTaggedScrolling = false
    /**
     * Set by loadMoreTaggedPosts, cleared by fetchTaggedPosts' callbacks and by a successful first
     * tagged page.
     */
    var isLoadingTaggedPosts = false
    /**
     * Rebuilt from empty each time the tagged tab is selected, because loadTaggedPosts clears it
     * first.
     */
    val taggedPosts = ArrayList<EdgesItem>()
    /**
     * The first tagged request goes without an after parameter; fetchTaggedPosts sends this cursor
     * for every later page.
     */
    var taggedCursor = "0"

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each header field is read from AppConfig first and taken from preferences only when
        // empty, so a value set earlier in the process wins over the stored one.
        if (AppConfig.userName == "") {
            AppConfig.userName = (
                PrefsHelper.getString(requireContext(), "USERNAME", "")
            )
        }
        (activity as MainActivity).setUserName(AppConfig.userName)
        (activity as MainActivity).setRealDevice(AppConfig.isRealDevice)

        // The device check gates both the stored-account lookup here and the floating menu at the
        // end of this method.
        if (AppConfig.isRealDevice) {
            // Account switching is offered once at least two accounts are stored locally
            val accountCountThread = Thread {
                // The account list is read on a plain background thread so the database call stays
                // off the main thread.
                val storedAccounts =
                    DatabaseManager.getInstance(requireContext())?.database?.userDao()?.getAll()

                // The result is handed back through runOnUiThread because MainActivity updates
                // views, which must happen on the main thread.
                requireActivity().runOnUiThread {
                    // A null anywhere in the safe-call chain and an empty list both count as no
                    // switching; exactly one stored account also gives false.
                    if (storedAccounts.isNullOrEmpty()) {
                        (activity as MainActivity).setMultipleAccounts(false)
                    } else if (storedAccounts.size >= 2) {
                        (activity as MainActivity).setMultipleAccounts(true)
                    } else (activity as MainActivity).setMultipleAccounts(false)
                }
            }
            accountCountThread.start()
        }

        if (AppConfig.profilePic == "") {
            AppConfig.profilePic = (
                PrefsHelper.getString(requireContext(), "PROFILEPIC", "")
            )
        }
        if (AppConfig.postCount == "") {
            AppConfig.postCount = (
                PrefsHelper.getString(requireContext(), "POSTCOUNT", "")
            )
        }
        if (AppConfig.followers == "") {
            AppConfig.followers = (
                PrefsHelper.getString(requireContext(), "FOLLOWERS", "")
            )
        }
        if (AppConfig.following == "") {
            AppConfig.following = (
                PrefsHelper.getString(requireContext(), "FOLLOWING", "")
            )
        }

        if (AppConfig.fullName == "") {
            AppConfig.fullName = (
                PrefsHelper.getString(requireContext(), "FULLNAME", "")
            )
        }

        // Loads the cached picture URL. The loading drawable shows meanwhile, and an empty or
        // failing URL ends in the app icon.
        Glide.with(requireContext()).load(AppConfig.profilePic)
            .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.loading))
            .error(ContextCompat.getDrawable(requireContext(), R.drawable.icon))
            .into(binding.profileImage)

        // These may show values stored in an earlier session until the profile response in
        // setupProfilePosts overwrites them.
        binding.postCount.text = AppConfig.postCount
        binding.followersCount.text = AppConfig.followers
        binding.followingCount.text = AppConfig.following
        binding.fullName.text = AppConfig.fullName

        // Starts the first profile request; the tagged grid is not loaded until its tab is
        // selected.
        setupProfilePosts()

        binding.tablayout.addOnTabSelectedListener(PostTabListener())

        // The speed-dial menu offers ordering a like and adding another account.
        binding.fabMenu.setMenuListener(object : SimpleMenuListenerAdapter() {
            @Override
            override fun onMenuItemSelected(item: MenuItem?): Boolean {
                when (item?.itemId) {
                    R.id.order_post -> {
                        // With a null or empty order list, the order item does nothing at all.
                        if (!AppConfig.orderList.isNullOrEmpty()) {
                            // A single entry opens the order dialog when it is like, and otherwise
                            // explains that likes cannot be ordered.
                            if (AppConfig.orderList.size == 1) {
                                if (AppConfig.orderList.get(0) == "like") {
                                    showOrderDialog()

                                } else {
                                    showNoOrderDialog(requireContext().getString(R.string.not_like_order))
                                }

                            } else {
                                // With several entries, each like entry opens one order dialog,
                                // each follow entry is skipped, and every other entry opens a
                                // no-order dialog. For example, like and follow open one order
                                // dialog, while like and view open an order dialog and a no-order
                                // dialog.
                                AppConfig.orderList.forEach { type ->
                                    if (type == "like") {
                                        showOrderDialog()
                                    } else if (type == "follow") {

                                    } else {
                                        showNoOrderDialog(requireContext().getString(R.string.not_like_order))
                                    }
                                }
                            }


                        }
                    }

                    // Opens the new-account screen and finishes the host activity, which ends this
                    // fragment along with it.
                    R.id.add_new_profile -> {
                        requireActivity().startActivity(
                            Intent(
                                requireContext(), NewAccountActivity::class.java
                            )
                        )
                        requireActivity().finish()
                    }
                }

                return false;
            }


        })
        // The floating menu, and with it ordering and adding accounts, is visible only when
        // AppConfig.isRealDevice is true.
        AppUtils.setViewVisible(binding.fabMenu, AppConfig.isRealDevice)
    }

    /**
     * Resets and rebuilds the profile grid, then requests the first page. It runs from
     * onViewCreated and again from the retry dialogs with code 0, so the list is cleared first to
     * avoid duplicated posts.
     */
    fun setupProfilePosts() {
        profilePosts.clear()
        // The tagged grid builds the same adapter with true as the last argument; this one passes
        // false.
        profileAdapter = PostAdapter(profilePosts, requireContext(), this, false)
        profileLayoutManager = GridLayoutManager(context, 3)
        binding.profilePostRecycler.adapter = profileAdapter
        binding.profilePostRecycler.layoutManager = profileLayoutManager
        // Tells the RecyclerView that adapter changes do not alter its own size, so item updates
        // skip relayout of the recycler itself.
        binding.profilePostRecycler.setHasFixedSize(true)
        binding.profilePostRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @Override
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Marks that a drag or fling changed the scroll state; onScrolled runs its end
                // check only after this.
                isProfileScrolling = true
            }

            @Override
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The check is posted so it runs after the current layout pass, when childCount
                // and the first visible position reflect the scroll.
                recyclerView.post {
                    // Skipped unless a state change came first and the list moved down; upward
                    // scrolls and callbacks with dy of zero do not load.
                    if (!isProfileScrolling || dy <= 0) {
                        return@post
                    }

                    isProfileScrolling = false

                    val visibleItemCount = profileLayoutManager!!.childCount
                    val totalItemCount = profileLayoutManager!!.itemCount
                    val firstVisibleItemPosition =
                        profileLayoutManager!!.findFirstVisibleItemPosition()

                    // The end is reached when the visible children plus the first visible index
                    // cover the whole list. For example, 9 visible cells starting at index 15 of
                    // 24 items give 24, which is not below 24, so the next page is requested.
                    if (!isLoadingProfilePosts && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        loadMoreProfilePosts()
                    }
                }
            }
        })

        // getConnectionState returns a string: true proceeds, false opens the no-internet dialog,
        // and any other value opens the VPN dialog. Code 0 makes either dialog's retry call this
        // method again.
        if (AppUtils.getConnectionState(requireContext()) == "true") {
            // The username and cookie may not be in AppConfig yet, so they are read from
            // preferences before the request is built.
            if (AppConfig.userName == "") {
                AppConfig.userName = (
                    PrefsHelper.getString(requireContext(), "USERNAME", "")
                )
            }
            if (AppConfig.cookie == "") {
                AppConfig.cookie = (
                    PrefsHelper.getString(requireContext(), "COOKIE", "")
                )
            }
            // The shimmer stands in for the grid until the response or the failure arrives.
            AppUtils.setViewVisible(binding.shimmerLayout, true)
            AppUtils.setViewVisible(binding.profilePostRecycler, false)


            // The profile URL is built from the username alone, so an empty username leaves the
            // account segment of the path empty.
            val url = "https://www.instagram.com/" + AppConfig.userName + "/?__a=1"

            // Retrofit on Android runs these callbacks on the main thread, so they may touch views
            // and profilePosts directly.
            ApiClient.getApiService().getProfile(url, AppConfig.cookie)
                .enqueue(object : Callback<PostResponse> {
                    @Override
                    override fun onResponse(
                        call: Call<PostResponse>, response: Response<PostResponse>
                    ) {
                        // Any exception in handling, including a !! on a missing field or
                        // requireContext after the fragment has been detached, is caught and
                        // printed, leaving the screen as far as it got.
                        try {
                            // Views are switched only if the profile tab is still showing, so a
                            // late response does not cover the tagged grid.
                            if (binding.tablayout.selectedTabPosition == PROFILE_TAB) {
                                AppUtils.setViewVisible(binding.shimmerLayout, false)
                                AppUtils.setViewVisible(binding.profilePostRecycler, true)
                            }
                            if (response.isSuccessful) {
                                val result = response.body()
                                // A missing graphql or user object throws at !! and lands in the
                                // catch, skipping every update below.
                                val details =
                                    result?.graphql?.user!!

                                // Stored so that handleLikeOrder can read the account's privacy
                                // later without a request.
                                AppConfig.isPrivate = details.isPrivate!!

                                PrefsHelper.putBoolean(
                                    requireContext(),
                                    "ISPRIVATE",
                                    AppConfig.isPrivate
                                )

                                AppConfig.fullName = (details.fullName!!)

                                // The high-resolution picture is preferred, with the standard one
                                // used when it is null.
                                if (details.profilePicUrlHd != null) {
                                    AppConfig.profilePic = (details.profilePicUrlHd!!)
                                } else {
                                    AppConfig.profilePic = (details.profilePicUrl!!)
                                }
                                // Counts are turned into text by AppUtils.formatCompactCount. A
                                // missing count throws at !! before anything is stored.
                                AppConfig.postCount = (
                                    AppUtils.formatCompactCount(
                                        details.timelineMedia?.count?.toLong()!!
                                    )
                                )
                                AppConfig.followers = (
                                    AppUtils.formatCompactCount(details.edgeFollowedBy?.count?.toLong()!!)
                                )
                                AppConfig.following = (
                                    AppUtils.formatCompactCount(details.edgeFollow?.count?.toLong()!!)
                                )

                                // Stored so the next onViewCreated can fill the header before any
                                // request completes.
                                PrefsHelper.putString(
                                    requireContext(),
                                    "FULLNAME",
                                    AppConfig.fullName
                                )
                                PrefsHelper.putString(
                                    requireContext(),
                                    "PROFILEPIC",
                                    AppConfig.profilePic
                                )
                                PrefsHelper.putString(
                                    requireContext(),
                                    "POSTCOUNT",
                                    AppConfig.postCount
                                )
                                PrefsHelper.putString(
                                    requireContext(),
                                    "FOLLOWERS",
                                    AppConfig.followers
                                )
                                PrefsHelper.putString(
                                    requireContext(),
                                    "FOLLOWING",
                                    AppConfig.following
                                )
                                // The header shows the values just stored.
                                Glide.with(requireContext()).load(AppConfig.profilePic)
                                    .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.loading))
                                    .error(ContextCompat.getDrawable(requireContext(), R.drawable.icon))
                                    .into(binding.profileImage)
                                binding.postCount.text = AppConfig.postCount
                                binding.followersCount.text = AppConfig.followers
                                binding.followingCount.text = AppConfig.following
                                binding.fullName.text = AppConfig.fullName

                                // Missing page info throws here, after the header has already been
                                // updated.
                                hasNextPage =
                                    details.timelineMedia?.pageInfo?.hasNextPage!!
                                // The cursor keeps its old value when the response has no end
                                // cursor.
                                details.timelineMedia?.pageInfo?.endCursor?.let {
                                    profileCursor = it.toString()
                                }
                                // Empty or missing edges lead to the no-post view instead of the
                                // grid.
                                if (!details.timelineMedia?.edges.isNullOrEmpty()) {
                                    AppUtils.setViewVisible(binding.noPostParent, false)

                                    // Appended to the cleared list. Setting the adapter again just
                                    // below makes the recycler rebind and show them.
                                    details.timelineMedia?.edges?.forEach {
                                        profilePosts.add(it!!)
                                    }

                                    if (binding.tablayout.selectedTabPosition == PROFILE_TAB) {
                                        AppUtils.setViewVisible(binding.profilePostRecycler, true)
                                    }
                                    // loadMoreProfilePosts runs right away, so when hasNextPage is
                                    // true the second page is requested without waiting for a
                                    // scroll.
                                    try {
                                        binding.profilePostRecycler.adapter = profileAdapter
                                        loadMoreProfilePosts()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    // The no-post view is shown only while the profile tab is
                                    // active; PostTabListener makes the same choice when the tab
                                    // is picked later.
                                    if (binding.tablayout.selectedTabPosition == PROFILE_TAB) {
                                        AppUtils.setViewVisible(binding.profilePostRecycler, false)
                                        AppUtils.setViewVisible(binding.noPostParent, true)
                                    }
                                }
                            } else {
                                // A non-success status leaves the header and grid as they were,
                                // apart from the shimmer already hidden above.
                                AppUtils.showToast(
                                    requireContext(), getString(R.string.something)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // On failure the shimmer is removed, the grid is shown even though it may be
                    // empty, and the failure message appears as a toast.
                    @Override
                    override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                        try {
                            if (binding.tablayout.selectedTabPosition == PROFILE_TAB) {
                                AppUtils.setViewVisible(binding.shimmerLayout, false)
                                AppUtils.setViewVisible(binding.profilePostRecycler, true)
                            }
                            AppUtils.showToast(requireContext(), t.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else if (AppUtils.getConnectionState(requireContext()) == "false") {
            showNoInternetDialog(0)
        } else {
            showVpnDialog(0)
        }
    }

    /**
     * Entry point for a further profile page, called by the scroll listener and after the first
     * page arrives. With no next page it returns without a request or shimmer.
     */
    fun loadMoreProfilePosts() {
        if (hasNextPage) {
            // The flag is set before the request so that scroll callbacks during the fetch do not
            // start a second request. It is cleared when the response or the failure arrives.
            isLoadingProfilePosts = true
            AppUtils.setViewVisible(binding.shimmerLayoutbelow, true)
            fetchProfilePosts()
        }
    }

    /**
     * Requests the page after profileCursor. Unlike the first page, which is looked up by
     * username, this query is keyed by AppConfig.userId.
     */
    fun fetchProfilePosts() {
        if (AppUtils.getConnectionState(requireContext()) == "true") {
            if (AppConfig.userId == "") {
                AppConfig.userId = (
                    PrefsHelper.getString(requireContext(), "USER_ID", "")
                )
            }

            // The first parameter is 24 and after is the stored cursor; the query id is fixed in
            // the string.
            val url =
                "https://instagram.com/graphql/query/?query_id=17888483320059182" + "&id=" + AppConfig.userId + "&first=" + 24 + "&after=" + profileCursor

            ApiClient.getApiService().getMorePosts(url, AppConfig.cookie)
                .enqueue(object : Callback<MorePostResponse> {
                    @Override
                    override fun onResponse(
                        call: Call<MorePostResponse>, response: Response<MorePostResponse>
                    ) {
                        try {
                            // The loading flag is cleared before parsing, so a failed parse still
                            // lets the next scroll try again.
                            AppUtils.setViewVisible(binding.shimmerLayoutbelow, false)
                            isLoadingProfilePosts = false
                            if (response.isSuccessful) {
                                val result = response.body()
                                // A missing data or user object throws at !! and is caught, so
                                // hasNextPage and the cursor keep their old values.
                                val user = result?.data?.user!!

                                hasNextPage =
                                    user.timelineMedia?.pageInfo?.hasNextPage!!
                                user.timelineMedia?.pageInfo?.endCursor?.let {
                                    profileCursor = it.toString()
                                }

                                // New posts are appended to the end, then the whole adapter is
                                // notified.
                                user.timelineMedia?.edges?.forEach {
                                    profilePosts.add(it!!)
                                }

                                profileAdapter?.notifyDataSetChanged()
                            } else {
                                AppUtils.showToast(
                                    requireContext(), getString(R.string.something)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    @Override
                    override fun onFailure(call: Call<MorePostResponse>, t: Throwable) {
                        // The flag is cleared outside the try, so it is reset even if the toast or
                        // view call throws.
                        isLoadingProfilePosts = false
                        try {
                            AppUtils.showToast(requireContext(), t.message)
                            AppUtils.setViewVisible(binding.shimmerLayoutbelow, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else if (AppUtils.getConnectionState(requireContext()) == "false") {
            // Code 1 makes the retry call fetchProfilePosts again with the current cursor.
            showNoInternetDialog(1)
        } else {
            showVpnDialog(1)
        }
    }

    /**
     * Resets the tagged grid and loads its first page. PostTabListener calls it each time tab 1 is
     * selected, and the retry dialogs call it with code 2, so the list, adapter and layout manager
     * are rebuilt on every call.
     */
    private fun loadTaggedPosts() {
        taggedPosts.clear()
        taggedAdapter = PostAdapter(taggedPosts, requireContext(), this, true)
        taggedLayoutManager = GridLayoutManager(context, 3)
        binding.taggedPostRecycler.adapter = taggedAdapter
        binding.taggedPostRecycler.layoutManager = taggedLayoutManager
        binding.taggedPostRecycler.setHasFixedSize(true)
        // Listeners are cleared before one is added, so repeated tab selections leave a single
        // scroll listener on this recycler.
        binding.taggedPostRecycler.clearOnScrollListeners()
        binding.taggedPostRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @Override
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Unlike the profile grid, any downward scroll event runs the end check, with no
                // state-change gate and no posting.
                if (dy > 0) {
                    val visibleItemCount = taggedLayoutManager!!.childCount
                    val totalItemCount = taggedLayoutManager!!.itemCount
                    val firstVisibleItemPosition =
                        taggedLayoutManager!!.findFirstVisibleItemPosition()

                    // The same end test as the profile grid: visible count plus first visible
                    // index at or beyond the item count.
                    if (!isLoadingTaggedPosts && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        loadMoreTaggedPosts()
                    }
                }
            }
        })

        if (AppUtils.getConnectionState(requireContext()) == "true") {
            if (AppConfig.userName == "") {
                AppConfig.userName = (
                    PrefsHelper.getString(requireContext(), "USERNAME", "")
                )
            }
            if (AppConfig.cookie == "") {
                AppConfig.cookie = (
                    PrefsHelper.getString(requireContext(), "COOKIE", "")
                )
            }
            // The tagged query is keyed by the user id, so it is taken from preferences when
            // AppConfig has none.
            if (AppConfig.userId == "") {
                AppConfig.userId = (
                    PrefsHelper.getString(requireContext(), "USER_ID", "")
                )
            }
            AppUtils.setViewVisible(binding.shimmerLayout, true)
            AppUtils.setViewVisible(binding.taggedPostRecycler, false)

            // The first tagged page has no after parameter. Later pages add the saved
            // taggedCursor.
            val url =
                "https://www.instagram.com/graphql/query/?query_hash=31fe64d9463cbbe58319dced405c6206" + "&id=" + AppConfig.userId + "&first=" + 24

            ApiClient.getApiService().getTaggedPosts(url, AppConfig.cookie)
                .enqueue(object : Callback<TaggedPostResponse> {
                    @Override
                    override fun onResponse(
                        call: Call<TaggedPostResponse>, response: Response<TaggedPostResponse>
                    ) {
                        try {
                            // Hidden on any response. On a non-success status the tagged grid
                            // stays hidden as well.
                            AppUtils.setViewVisible(binding.shimmerLayout, false)
                            if (response.isSuccessful) {
                                val photosOfYou = response.body()?.data?.user?.photosOfYou

                                // Compared with true, so missing page info counts as no next page;
                                // fetchTaggedPosts instead throws on it.
                                hasTaggedNextPage =
                                    photosOfYou?.pageInfo?.hasNextPage == true
                                photosOfYou?.pageInfo?.endCursor?.let {
                                    taggedCursor = it.toString()
                                }

                                // A null edge throws at !!, so posts added before it stay in the
                                // list while the adapter is not notified.
                                photosOfYou?.edges?.forEach {
                                    taggedPosts.add(it!!)
                                }
                                taggedAdapter?.notifyDataSetChanged()
                                // Tab index 1 is the tagged tab; the grid is shown only if that
                                // tab is still selected when the response arrives.
                                if (binding.tablayout.selectedTabPosition == 1) {
                                    AppUtils.setViewVisible(binding.taggedPostRecycler, true)
                                }
                                // Reset after the first page is in, so scrolling may request the
                                // next tagged page.
                                isLoadingTaggedPosts = false
                            } else {
                                AppUtils.showToast(
                                    requireContext(), getString(R.string.something)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    @Override
                    override fun onFailure(call: Call<TaggedPostResponse>, t: Throwable) {
                        // On failure the shimmer is hidden, and the grid is shown, possibly empty,
                        // if the tagged tab is active.
                        try {
                            AppUtils.setViewVisible(binding.shimmerLayout, false)
                            if (binding.tablayout.selectedTabPosition == 1) {
                                AppUtils.setViewVisible(binding.taggedPostRecycler, true)
                            }
                            AppUtils.showToast(requireContext(), t.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else if (AppUtils.getConnectionState(requireContext()) == "false") {
            // Code 2 makes the retry reload the first tagged page from scratch.
            showNoInternetDialog(2)
        } else {
            showVpnDialog(2)
        }
    }


    /**
     * Tagged counterpart of loadMoreProfilePosts, reached from the tagged scroll listener. Without
     * a next page it returns with no request.
     */
    fun loadMoreTaggedPosts() {
        if (hasTaggedNextPage) {
            isLoadingTaggedPosts = true
            AppUtils.setViewVisible(binding.shimmerLayoutbelow, true)
            fetchTaggedPosts()
        }
    }


    /**
     * Requests the tagged page after taggedCursor, using the same query as the first page plus the
     * after parameter.
     */
    fun fetchTaggedPosts() {
        if (AppUtils.getConnectionState(requireContext()) == "true") {
            if (AppConfig.userId == "") {
                AppConfig.userId = (
                    PrefsHelper.getString(requireContext(), "USER_ID", "")
                )
            }

            val url =
                "https://www.instagram.com/graphql/query/?query_hash=31fe64d9463cbbe58319dced405c6206" + "&id=" + AppConfig.userId + "&first=" + 24 + "&after=" + taggedCursor

            ApiClient.getApiService().getTaggedPosts(url, AppConfig.cookie)
                .enqueue(object : Callback<TaggedPostResponse> {
                    @Override
                    override fun onResponse(
                        call: Call<TaggedPostResponse>, response: Response<TaggedPostResponse>
                    ) {
                        try {
                            AppUtils.setViewVisible(binding.shimmerLayoutbelow, false)
                            // Cleared before parsing, as in the profile counterpart, so a bad body
                            // does not block later pages.
                            isLoadingTaggedPosts = false
                            if (response.isSuccessful) {
                                val photosOfYou = response.body()?.data?.user?.photosOfYou

                                // Missing page info throws here and is caught, leaving
                                // hasTaggedNextPage and the cursor unchanged.
                                hasTaggedNextPage =
                                    photosOfYou?.pageInfo?.hasNextPage!!
                                photosOfYou?.pageInfo?.endCursor?.let {
                                    taggedCursor = it.toString()
                                }

                                photosOfYou?.edges?.forEach {
                                    taggedPosts.add(it!!)
                                }

                                taggedAdapter?.notifyDataSetChanged()
                            } else {
                                AppUtils.showToast(
                                    requireContext(), getString(R.string.something)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    @Override
                    override fun onFailure(call: Call<TaggedPostResponse>, t: Throwable) {
                        // Cleared outside the try, so a throwing toast cannot leave the grid stuck
                        // in loading.
                        isLoadingTaggedPosts = false
                        try {
                            AppUtils.showToast(requireContext(), t.message)
                            AppUtils.setViewVisible(binding.shimmerLayoutbelow, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else if (AppUtils.getConnectionState(requireContext()) == "false") {
            // Code 3 retries fetchTaggedPosts with the current cursor.
            showNoInternetDialog(3)
        } else {
            showVpnDialog(3)
        }
    }

    companion object {
        /**
         * Index of the profile tab in tablayout; the tagged tab is referred to by the literal 1.
         */
        const val PROFILE_TAB = 0
    }

    /**
     * Switches which grid is visible when a tab is picked. Unselecting or reselecting a tab does
     * nothing.
     */
    inner class PostTabListener : TabLayout.OnTabSelectedListener {
        @Override
        override fun onTabSelected(tab: TabLayout.Tab?) {
            when (tab?.position) {
                PROFILE_TAB -> {
                    AppUtils.setViewVisible(binding.taggedPostRecycler, false)
                    AppUtils.setViewVisible(binding.shimmerLayout, false)
                    // With no profile posts loaded, the no-post view takes the grid's place.
                    if (profilePosts.isNullOrEmpty()) {
                        AppUtils.setViewVisible(binding.profilePostRecycler, false)
                        AppUtils.setViewVisible(binding.noPostParent, true)
                    } else {
                        binding.noPostParent.visibility = View.GONE
                        AppUtils.setViewVisible(binding.profilePostRecycler, true)
                    }
                }

                // Every selection of the tagged tab starts a fresh load, so switching back and
                // forth repeats the first request.
                1 -> {
                    AppUtils.setViewVisible(binding.profilePostRecycler, false)
                    AppUtils.setViewVisible(binding.taggedPostRecycler, false)
                    AppUtils.setViewVisible(binding.noPostParent, false)
                    AppUtils.setViewVisible(binding.shimmerLayout, true)
                    loadTaggedPosts()
                }
            }
        }

        @Override
        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        @Override
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * Checks the coin balance, then decides whether the post's account is private before opening
     * sendLikeOrder's consent dialog. isPasteLink selects a live lookup of the post owner's
     * profile; otherwise the stored privacy flag is combined with the isPrivate argument.
     */
    fun handleLikeOrder(
        post: EdgesItem, isPasteLink: Boolean, isPrivate: Boolean
    ) {
        // The per-like price and the balance fall back to preferences when AppConfig holds empty
        // strings.
        if (AppConfig.spentLikeCoin == "") {
            AppConfig.spentLikeCoin = (
                PrefsHelper.getString(requireContext(), "GETLIKECOIN", "")
            )
        }

        if (AppConfig.totalCoins == "") {
            AppConfig.totalCoins = (
                PrefsHelper.getString(requireContext(), "TOTALCOIN", "")
            )
        }

        // Ordering requires a balance of at least ten times the per-like price. For example, a
        // spentLikeCoin of 5 needs a totalCoins of at least 50. Both values must parse as integers,
        // since toInt throws on an empty or non-numeric string.
        if (AppConfig.totalCoins.toInt() >= AppConfig.spentLikeCoin.toInt() * 10) {
            // For a pasted link the owner's privacy is not known yet, so their profile is fetched
            // before ordering.
            if (isPasteLink) {
                if (AppUtils.getConnectionState(requireContext()) == "true") {
                    // The whole fragment content is hidden behind a progress bar until the lookup
                    // answers.
                    AppUtils.setViewVisible(binding.profileFragmentParent, false)
                    AppUtils.setViewVisible(binding.progressbar, true)
                    val url =
                        "https://www.instagram.com/" + post.node?.owner?.username + "/?__a=1"

                    // The preference default is the current, empty cookie, so a missing preference
                    // leaves it empty.
                    if (AppConfig.cookie == "") {
                        AppConfig.cookie = (
                            PrefsHelper.getString(requireContext(), "COOKIE", AppConfig.cookie)
                        )
                    }

                    // The body is fetched raw and parsed with JSONObject rather than a typed
                    // model, so missing keys are checked by hand below.
                    ApiClient.getApiService().getUserJson(url, AppConfig.cookie).enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>, response: Response<ResponseBody>
                        ) {
                            try {
                                AppUtils.setViewVisible(binding.profileFragmentParent, true)
                                AppUtils.setViewVisible(binding.progressbar, false)

                                if (response.isSuccessful) {
                                    val result: ResponseBody? = response.body()

                                    // string() consumes the body. A null body throws at !! and
                                    // ends in the catch without any message.
                                    val detailsJson =
                                        JSONObject(result?.string()!!)

                                    // A response without graphql, or without graphql.user, shows
                                    // the generic error toast and places no order.
                                    if (detailsJson.has("graphql")) {
                                        if (detailsJson.getJSONObject("graphql").has("user")) {
                                            // optBoolean treats a missing or non-boolean
                                            // is_private as false, so such an account counts as
                                            // public and ordering goes on.
                                            if (detailsJson.getJSONObject("graphql")
                                                    .getJSONObject("user")
                                                    .optBoolean("is_private", false)
                                            ) {
                                                // A private owner gets the private-account dialog
                                                // and no order; its OK button only dismisses it.
                                                val dialogBinding =
                                                    DialogPrivateBinding.inflate(layoutInflater)
                                                val dialog =
                                                    Dialog(requireActivity())
                                                with(dialog) {
                                                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                    setContentView(dialogBinding.root)
                                                    window?.setBackgroundDrawableResource(
                                                        android.R.color.transparent
                                                    )
                                                    window?.setLayout(
                                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                                    )

                                                    // The greeting falls back to the stored full name,
                                                    // and an empty name leaves just the prefix.
                                                    if (AppConfig.fullName == "") {
                                                        AppConfig.fullName = (
                                                            PrefsHelper.getString(
                                                                requireContext(), "FULLNAME", AppConfig.fullName
                                                            )
                                                        )
                                                    }

                                                    dialogBinding.userName2.text =
                                                        "HEY , " + AppConfig.fullName

                                                    setCancelable(false)

                                                    PressAnimator.attach(dialogBinding.okButton).setOnClickListener { dialog.dismiss() }

                                                    show()
                                                }
                                            } else {
                                                sendLikeOrder(post)
                                            }
                                        } else {
                                            AppUtils.showToast(
                                                requireContext(),
                                                getString(R.string.something)
                                            )
                                        }
                                    } else {
                                        AppUtils.showToast(
                                            requireContext(),
                                            getString(R.string.something)
                                        )
                                    }
                                } else {
                                    // A non-success status shows the HTTP status message that
                                    // Retrofit reports.
                                    AppUtils.showToast(
                                        requireContext(),
                                        response.message()
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Restores the content view so the fragment is not left hidden behind the
                        // progress bar after a network failure.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            try {
                                AppUtils.setViewVisible(binding.profileFragmentParent, true)
                                AppUtils.setViewVisible(binding.progressbar, false)
                                AppUtils.showToast(requireContext(), t.message)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                } else if (AppUtils.getConnectionState(requireContext()) == "false") {
                    // Code 4 marks the owner lookup for the retry dialogs.
                    showNoInternetDialog(4)
                } else {
                    showVpnDialog(4)
                }
            } else {
                // Reads the flag stored by setupProfilePosts, with the current AppConfig value as
                // the default when nothing is stored.
                AppConfig.isPrivate =
                    PrefsHelper.getBoolean(requireContext(), "ISPRIVATE", AppConfig.isPrivate)
                // The private dialog appears only when both the isPrivate argument and the stored
                // account flag are true. If either is false, the consent dialog opens instead.
                if (isPrivate) {
                    if (AppConfig.isPrivate) {
                        val dialogBinding = DialogPrivateBinding.inflate(layoutInflater)
                        val dialog = Dialog(requireActivity())
                        with(dialog) {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setContentView(dialogBinding.root)
                            window?.setBackgroundDrawableResource(
                                android.R.color.transparent
                            )
                            window?.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            if (AppConfig.fullName == "") {
                                AppConfig.fullName = (
                                    PrefsHelper.getString(
                                        requireContext(), "FULLNAME", AppConfig.fullName
                                    )
                                )
                            }

                            dialogBinding.userName2.text =
                                "HEY , " + AppConfig.fullName

                            setCancelable(false)

                            PressAnimator.attach(dialogBinding.okButton).setOnClickListener { dialog.dismiss() }

                            show()
                        }
                    } else {
                        sendLikeOrder(post)
                    }
                } else {
                    sendLikeOrder(post)
                }
            }
        } else {
            // The shortfall toast shows the same threshold. For example, a spentLikeCoin of 5 reads
            // "You required 50 stars to get likes".
            AppUtils.showToast(
                requireContext(),
                "You required " + (AppConfig.spentLikeCoin.toInt() * 10) + " stars to get likes"
            )
        }
    }

    /**
     * Shows a non-cancelable consent dialog. On OK it works out how many likes the balance allows
     * and opens the order dialog with a seek bar over that range, where SubmitOrderClick takes
     * over.
     */
    fun sendLikeOrder(post: EdgesItem) {
        val dialogBinding = DialogConsentBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity())
        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogBinding.root)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (AppConfig.fullName == "") {
                AppConfig.fullName = (
                    PrefsHelper.getString(requireContext(), "FULLNAME", AppConfig.fullName)
                )
            }
            dialogBinding.userName.text = "HEY , " + AppConfig.fullName

            setCancelable(false)

            // Cancel closes the consent dialog with no order.
            PressAnimator.attach(dialogBinding.cancelButton).setOnClickListener { dialog.dismiss() }

            PressAnimator.attach(dialogBinding.okButton).setOnClickListener {
                // The consent dialog is dismissed before the order dialog opens.
                dialog.dismiss()
                // The same preference fallbacks as in handleLikeOrder are repeated so the division
                // below works from stored values when AppConfig is empty.
                if (AppConfig.spentLikeCoin == "") {
                    AppConfig.spentLikeCoin = (
                        PrefsHelper.getString(requireContext(), "GETLIKECOIN", "")
                    )
                }
                if (AppConfig.totalCoins == "") {
                    AppConfig.totalCoins = (
                        PrefsHelper.getString(requireContext(), "TOTALCOIN", "")
                    )
                }
                // Integer division gives the largest number of likes the balance can pay for. A
                // totalCoins of 57 and a spentLikeCoin of 5 give 11. Reached through handleLikeOrder,
                // this is at least 10 because of the balance check there.
                val maxLimit = AppConfig.totalCoins.toInt() / AppConfig.spentLikeCoin.toInt()

                // With a maxLimit of zero, no order dialog opens and the consent dialog simply
                // closes. For example, a balance of 3 at a price of 5 gives 0.
                if (maxLimit > 0) {
                    val orderBinding = OrderDialogBinding.inflate(this@ProfileFragment.layoutInflater)
                    val orderDialog = Dialog(requireActivity())

                    with(orderDialog) {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(orderBinding.root)
                        window?.setBackgroundDrawableResource(
                            android.R.color.transparent
                        )
                        window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setCancelable(false)
                        if (AppConfig.fullName == "") {
                            AppConfig.fullName = (
                                PrefsHelper.getString(requireContext(), "FULLNAME", AppConfig.fullName)
                            )
                        }
                        orderBinding.userName.text =
                            "HEY , " + AppConfig.fullName
                        // The post's display image is shown in the order dialog, with the same
                        // loading and error drawables as the header.
                        Glide.with(requireContext()).load(post.node?.displayUrl)
                            .error(ContextCompat.getDrawable(requireContext(), R.drawable.icon))
                            .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.loading))
                            .into(orderBinding.postImage)


                        PressAnimator.attach(orderBinding.cancelButton).setOnClickListener {
                            orderDialog.dismiss()
                        }

                        // Exactly 10 affordable likes give a disabled bar from 0 to 10, fixed at
                        // 10. More than 10 give a range from 10 to maxLimit; for example, 57 coins
                        // at 5 each give 11, so the bar runs from 10 to 11.
                        if (maxLimit == 10) {
                            orderBinding.seekBar.configBuilder.min(0f).max(10f).build()
                            orderBinding.seekBar.isEnabled = false
                        } else {
                            orderBinding.seekBar.configBuilder.min(10f).max(maxLimit.toFloat()).build()
                        }
                        // Progress changes go to LikeCoinsSeekListener, which is handed the whole
                        // order binding.
                        orderBinding.seekBar.setOnProgressChangedListener(
                            LikeCoinsSeekListener(orderBinding)
                        )
                        // The bar starts at the largest affordable count.
                        orderBinding.seekBar.setProgress(maxLimit.toFloat())

                        // The increment handler is given maxLimit, the upper end of the bar's
                        // range.
                        PressAnimator.attach(orderBinding.incrementButton).setOnClickListener(
                            SeekBarIncrementClick(
                                orderBinding, maxLimit
                            )
                        )

                        // The decrement button stops at 10, matching the lower end of the bar when
                        // more than 10 likes are affordable.
                        PressAnimator.attach(orderBinding.decrementButton).setOnClickListener {
                            if (orderBinding.seekBar.progress > 10) {
                                orderBinding.seekBar.setProgress((orderBinding.seekBar.progress - 1).toFloat())
                            }
                        }

                        // Placing the order is left to SubmitOrderClick, which receives the
                        // fragment, the order binding, the post and the order dialog.
                        PressAnimator.attach(orderBinding.okayButton).setOnClickListener(
                            SubmitOrderClick(
                                this@ProfileFragment, orderBinding, post, orderDialog
                            )
                        )

                        show()
                    }
                }

            }

            // Shows the consent dialog built above; the order dialog appears only from its OK
            // handler.
            show()
        }
    }

    /**
     * Opens the dialog where a post link is pasted and ordered. PasteLinkClickListener and
     * OrderLinkClickListener handle its two buttons, and the latter also receives the dialog.
     */
    private fun showOrderDialog() {
        // Inflated without a parent, so the root's own layout attributes are ignored and the
        // window size comes from setLayout below.
        val view = layoutInflater.inflate(
            R.layout.custom_order_dialog, null, false
        )
        val binding = CustomOrderDialogBinding.bind(view)
        val dialog = Dialog(requireActivity())
        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Unlike the other dialogs in this class, this one can be closed with the back button.
            setCancelable(true)

            PressAnimator.attach(binding.closeDialog).setOnClickListener {
                dismiss()
            }

            PressAnimator.attach(binding.pasteButton).setOnClickListener(
                PasteLinkClickListener(this@ProfileFragment, binding)
            )

            PressAnimator.attach(binding.orderButton).setOnClickListener(
                OrderLinkClickListener(this@ProfileFragment, binding, dialog)
            )

            show()
        }
    }

    /**
     * Shows the given message in a non-cancelable dialog that closes only through its button.
     */
    fun showNoOrderDialog(message: String) {
        val view = layoutInflater.inflate(
            R.layout.dialog_no_order, null, false
        )
        val binding = DialogNoOrderBinding.bind(view)
        val dialog = Dialog(requireActivity())
        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(binding.root)

            setCancelable(false)

            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.noOrderText.text = message
            PressAnimator.attach(binding.noOrderButton).setOnClickListener {
                dialog.dismiss()
            }
            show()
        }
    }

    /**
     * The same private-account dialog as inside handleLikeOrder, except that the stored full-name
     * fallback here defaults to a single space.
     */
    fun showPrivateAccountDialog() {
        val dialogBinding = DialogPrivateBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity())
        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogBinding.root)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            setCancelable(false)

            if (AppConfig.fullName == "") {
                AppConfig.fullName = (
                    PrefsHelper.getString(requireContext(), "FULLNAME", " ")
                )
            }

            dialogBinding.userName2.text =
                "HEY , " + AppConfig.fullName

            PressAnimator.attach(dialogBinding.okButton).setOnClickListener {
                dialog.dismiss()
            }

            show()
        }
    }

    /**
     * Non-cancelable dialog shown when getConnectionState returns neither true nor false. Its
     * retry checks the state again and either reruns the step named by type, shows the no-internet
     * dialog, or shows this dialog again with the same type. Codes are 0 first profile page, 1
     * next profile page, 2 first tagged page, 3 next tagged page and 4 the pasted-link owner
     * lookup.
     */
    fun showVpnDialog(type: Int) {
        val binding = VpnDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(binding.root)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            setCancelable(false)

            PressAnimator.attach(binding.vpnRetry).setOnClickListener {
                if (AppUtils.getConnectionState(requireContext()) == "true") {
                    dismiss()
                    // Code 4 has no branch here, so when the connection is back a retry of the
                    // owner lookup only closes the dialog, and the order must be started again.
                    when (type) {
                        0 -> setupProfilePosts()
                        1 -> fetchProfilePosts()
                        2 -> loadTaggedPosts()
                        3 -> fetchTaggedPosts()
                    }
                } else if (AppUtils.getConnectionState(requireContext()) == "false") {
                    dismiss()
                    // Each code is passed on unchanged, so the next dialog retries the same step.
                    when (type) {
                        0 -> showNoInternetDialog(0)
                        1 -> showNoInternetDialog(1)
                        2 -> showNoInternetDialog(2)
                        3 -> showNoInternetDialog(3)
                        4 -> showNoInternetDialog(4)
                    }
                } else {
                    dismiss()
                    when (type) {
                        0 -> showVpnDialog(0)
                        1 -> showVpnDialog(1)
                        2 -> showVpnDialog(2)
                        3 -> showVpnDialog(3)
                        4 -> showVpnDialog(4)
                    }
                }
            }
            show()
        }
    }

    /**
     * Non-cancelable alert with the same retry logic and codes as showVpnDialog. Its exit button
     * hands over to AppUtils.showExitDialog.
     */
    fun showNoInternetDialog(type: Int) {
        MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.internet))
                setMessage(getString(R.string.no_internet))
                setCancelable(false)
                setPositiveButton(getString(R.string.retry), { dialogInterface, _ ->
                    if (AppUtils.getConnectionState(requireContext()) == "true") {
                        dialogInterface.dismiss()
                        // As in showVpnDialog, code 4 takes no action here once the connection is
                        // back.
                        when (type) {
                            0 -> setupProfilePosts()
                            1 -> fetchProfilePosts()
                            2 -> loadTaggedPosts()
                            3 -> fetchTaggedPosts()
                        }
                    } else if (AppUtils.getConnectionState(requireContext()) == "false") {
                        dialogInterface.dismiss()
                        when (type) {
                            0 -> showNoInternetDialog(0)
                            1 -> showNoInternetDialog(1)
                            2 -> showNoInternetDialog(2)
                            3 -> showNoInternetDialog(3)
                            4 -> showNoInternetDialog(4)
                        }
                    } else {
                        dialogInterface.dismiss()
                        when (type) {
                            0 -> showVpnDialog(0)
                            1 -> showVpnDialog(1)
                            2 -> showVpnDialog(2)
                            3 -> showVpnDialog(3)
                            4 -> showVpnDialog(4)
                        }
                    }
                })

                setNegativeButton(getString(R.string.exit), { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Leaving the app is handled by AppUtils.showExitDialog on the host activity.
                    AppUtils.showExitDialog(requireActivity())
                })
            }.show()
    }
}
