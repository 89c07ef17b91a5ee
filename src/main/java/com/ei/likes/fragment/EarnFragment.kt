package com.ei.likes.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.Fragment

import app.ads.AdMobManager
import app.ads.AppConfig
import app.ads.PrefsHelper
import app.ads.RewardedAdListener
import app.ads.UserRewardListener
import app.callback.ApiClient
import app.callback.SelectionListener
import app.databinding.FragmentEarnBinding
import app.databinding.VpnDialogBinding
import app.likes.callback.ActionStatusCallback
import app.likes.callback.FetchPostCallback
import app.likes.callback.FetchPostRetryCallback
import app.likes.callback.EarnCoinCallback
import app.likes.callback.EarnHeartsCallback
import app.likes.callback.LikeStatusCallback
import app.model.FetchPostData
import app.util.AppUtils

import com.ei.likes.R
import com.ei.likes.activity.MainActivity
import com.ei.likes.custom.CountDownClock
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.unity3d.ads.UnityAds

/**
 * Earns coins by liking the posts that other accounts ordered likes for, or by watching a
 * rewarded ad. The server hands out one post at a time; the callbacks in app.likes.callback move
 * the screen from one step to the next.
 */
class EarnFragment : Fragment() {

    lateinit var binding: FragmentEarnBinding
    /** Set while a request of the like flow is out, so a second tap does not send another. */
    var loading = false
    var ownerId = ""
    var postId = ""
    /** The image URL of the post on screen. */
    var imageUrl = ""
    var shortcode = ""
    var customUserId = ""

    companion object {
        /** Asks Instagram whether the viewer already liked the post; LikeStatusCallback shows it. */
        fun checkPostStatus(fragment: EarnFragment, likeInfo: FetchPostData) {
            fragment.loading = true
            ApiClient.getApiService().getPostStatus(likeInfo.shortCode ?: "", cookie(fragment))
                .enqueue(LikeStatusCallback(fragment, likeInfo))
        }

        /** Skips a post that cannot be liked here and brings the next one. */
        fun skipPost(fragment: EarnFragment, likeInfo: FetchPostData) {
            fragment.loading = true
            ApiClient.getApiService().skipPost(userId(fragment), likeInfo.postId ?: "")
                .enqueue(FetchPostCallback(fragment))
        }

        /** Reports the like to the app's server, which credits the coins and brings the next post. */
        fun reportLike(fragment: EarnFragment) {
            fragment.loading = true
            ApiClient.getApiService().reportLike(userId(fragment), fragment.postId)
                .enqueue(EarnHeartsCallback(fragment))
        }

        /** The like was refused on Instagram: skips the post on screen and brings the next one. */
        fun skipCurrentPost(fragment: EarnFragment) {
            fragment.loading = true
            ApiClient.getApiService().skipPost(userId(fragment), fragment.postId)
                .enqueue(FetchPostCallback(fragment))
        }

        private fun userId(fragment: EarnFragment): String {
            if (AppConfig.userId == "") {
                AppConfig.userId = PrefsHelper.getString(fragment.requireContext(), "USER_ID", "")
            }
            return AppConfig.userId
        }

        private fun cookie(fragment: EarnFragment): String {
            if (AppConfig.cookie == "") {
                AppConfig.cookie = PrefsHelper.getString(fragment.requireContext(), "COOKIE", "")
            }
            return AppConfig.cookie
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEarnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarTitle(resources.getString(R.string.earn_coins))
        binding.like.setOnClickListener {
            if (!loading) {
                loading = true
                ApiClient.getApiService().likeMedia(postId, cookie(this))
                    .enqueue(ActionStatusCallback(this))
            }
        }
        // Skips the post on screen; with none on screen it asks again for one.
        binding.next.setOnClickListener {
            if (!loading) {
                loading = true
                showShimmer()
                val call = if (postId == "") ApiClient.getApiService().fetchPost(userId(this))
                else ApiClient.getApiService().skipPost(userId(this), postId)
                call.enqueue(FetchPostRetryCallback(this))
            }
        }
        binding.watchAds.setOnClickListener { watchAd() }
        showOffer()
        checkConnection(requireActivity()) { loadNextPost() }
    }

    override fun onDestroyView() {
        binding.countDownClock.resetCountdownTimer()
        super.onDestroyView()
    }

    /** While an offer runs (settings offer, offer_endtime), its bonus and the time left show until it ends. */
    private fun showOffer() {
        val secondsLeft = AppConfig.offerEndTime - System.currentTimeMillis() / 1000
        if (!AppConfig.offerRunning || secondsLeft <= 0) return
        binding.percentage.text = getString(R.string.offer_bonus, AppConfig.offerPercentage)
        AppUtils.setViewVisible(binding.percentage, true)
        AppUtils.setViewVisible(binding.countDownClock, true)
        binding.countDownClock.listener = object : CountDownClock.CountdownListener {
            override fun onWarning() {}

            override fun onFinished() {
                AppUtils.setViewVisible(binding.percentage, false)
                AppUtils.setViewVisible(binding.countDownClock, false)
            }
        }
        binding.countDownClock.startCountDown(secondsLeft * 1000)
    }

    /** Asks the app's server for the next post to like; FetchPostCallback shows the outcome. */
    fun loadNextPost() {
        if (loading) return
        loading = true
        showShimmer()
        ApiClient.getApiService().fetchPost(userId(this)).enqueue(FetchPostCallback(this))
    }

    private fun showShimmer() {
        AppUtils.setViewVisible(binding.shimmerLayout, true)
        AppUtils.setViewVisible(binding.like, false)
        AppUtils.setViewVisible(binding.image, false)
        AppUtils.setViewVisible(binding.coinText, false)
    }

    /** The ad's reward is reported to the server through AppConfig.rewardCallback. */
    private fun watchAd() {
        AppConfig.rewardCallback = object : SelectionListener {
            override fun onSelected(adNetwork: String) {
                ApiClient.getApiService().adReward(userId(this@EarnFragment))
                    .enqueue(EarnCoinCallback(this@EarnFragment))
            }

            override fun onCleared(message: String) {
                AppUtils.showToast(requireContext(), message)
            }
        }
        val ad = AdMobManager.rewardedAd
        if (ad != null) {
            ad.setFullScreenContentCallback(RewardedAdListener(requireActivity()))
            ad.show(requireActivity(), UserRewardListener)
        } else if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(requireActivity(), "rewardedVideo")
        } else {
            AppUtils.showToast(requireContext(), "No ad is ready yet, try again in a moment.")
            AdMobManager.loadRewardedAd(requireContext())
        }
    }
}

/**
 * The connection check of the splash, earn and followers screens: "true" runs onConnected, "false"
 * shows the no-internet dialog (retry or exit), anything else the VPN dialog (retry).
 */
fun checkConnection(activity: Activity, onConnected: () -> Unit) {
    when (AppUtils.getConnectionState(activity)) {
        "true" -> onConnected()
        "false" -> MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.internet)
            .setMessage(R.string.no_internet)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> checkConnection(activity, onConnected) }
            .setNegativeButton(R.string.exit) { _, _ -> AppUtils.showExitDialog(activity) }
            .show()
        else -> {
            val vpnBinding = VpnDialogBinding.inflate(activity.layoutInflater)
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(vpnBinding.root)
            dialog.setCancelable(false)
            vpnBinding.vpnRetry.setOnClickListener {
                dialog.dismiss()
                checkConnection(activity, onConnected)
            }
            dialog.show()
        }
    }
}
