/*
 * Shows the account's activity feed in a vertical list. When the view exists and checkConnection
 * lets its block run, the block makes sure the shared AppConfig.cookie is set, shows the shimmer
 * placeholder instead of the list, and enqueues the feed request. The request goes out with a
 * FollowersCallback that is given this fragment.
 */
package com.ei.likes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.ads.AppConfig
import app.ads.PrefsHelper
import app.callback.ApiClient
import app.databinding.FragmentFollowersBinding
import app.likes.callback.FollowersCallback
import app.util.AppUtils

import com.ei.likes.R
import com.ei.likes.activity.MainActivity

/**
 * Lists the users of the account's Instagram activity feed; FollowersCallback fills the list.
 */
class FollowersFragment : Fragment() {

    lateinit var binding: FragmentFollowersBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFollowersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarTitle(resources.getString(R.string.followers))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        checkConnection(requireActivity()) {
            // The stored COOKIE is read only while the shared cookie is empty; if nothing is
            // stored either, the request is sent with an empty cookie.
            if (AppConfig.cookie == "") {
                AppConfig.cookie = PrefsHelper.getString(requireContext(), "COOKIE", "")
            }
            AppUtils.setViewVisible(binding.shimmerLayout, true)
            AppUtils.setViewVisible(binding.recyclerView, false)
            ApiClient.getApiService().getActivityFeed(AppConfig.cookie).enqueue(FollowersCallback(this))
        }
    }
}
