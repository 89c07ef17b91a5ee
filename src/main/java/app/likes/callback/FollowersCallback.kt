/*
 * Turns the raw JSON body of a follower request into FollowerModel rows and shows them in the
 * fragment's RecyclerView. Rows come from graphql.user.activity_feed.edge_web_activity_feed.edges,
 * one per edge's node.user. Every path hides the shimmer: success, empty list, HTTP error, parse
 * exception and transport failure. Every path except success shows a toast.
 */
package app.likes.callback

import android.util.Log
import app.adapter.FollowerAdapter
import app.model.FollowerModel
import com.ei.likes.fragment.FollowersFragment
import app.util.AppUtils
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class FollowersCallback(private val fragment: FollowersFragment) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        try {
            if (response.isSuccessful) {
                // string() reads the whole body at once. A null body makes the !! throw, and the
                // catch shows that as a toast.
                val body = response.body()?.string()
                val json = JSONObject(body!!)
                val activityFeed = json.optJSONObject("graphql")
                    ?.optJSONObject("user")
                    ?.optJSONObject("activity_feed")
                    ?.optJSONObject("edge_web_activity_feed")

                // Only an empty edges array is handled here. A missing feed fails later at
                // edges!!, and a missing edges key fails in getJSONArray; both land in the catch.
                if (activityFeed != null) {
                    val data = activityFeed.optJSONArray("edges")
                    if (data != null && data.length() == 0) {
                        AppUtils.showToast(
                            fragment.requireContext(),
                            "Error occur while fetching the list.\nRestart or clear the App data.",
                        )
                        AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
                        return
                    }
                }
                val edges = activityFeed?.getJSONArray("edges")

                val followersList = ArrayList<FollowerModel>()

                for (i in 0 until edges!!.length()) {
                    Log.d("pos", "i:$i")
                    // getJSONObject throws when an edge lacks node or user, which drops the whole
                    // list rather than one row. Missing id, name or picture fields become empty
                    // strings instead.
                    val follower = edges.getJSONObject(i).getJSONObject("node").getJSONObject("user")
                        val user = FollowerModel(
                            userId = follower.optString("id", ""),
                            fullName = follower.optString("full_name", ""),
                            userName = follower.optString("username", ""),
                            profileUrl = follower.optString("profile_pic_url","")
                        )
                        followersList.add(user)

                }


                // A new adapter replaces the old one on each response; the shimmer is hidden on
                // every path, including the catch and onFailure.
                fragment.binding.recyclerView.adapter = FollowerAdapter(followersList)
                AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
                AppUtils.setViewVisible(fragment.binding.recyclerView, true)

            } else {
                Log.e("FollowerListResponse", response.message())
                AppUtils.showToast(
                    fragment.requireContext(),
                    response.message(),
                )
                AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
            }

        } catch (e: Exception) {

            Log.e("FollowerListCatch", "${e.message}")
            AppUtils.showToast(
                fragment.requireContext(),
                "${e.message}",
            )

            AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
        }
    }

    /**
     * Does the same cleanup as the catch block, using the throwable's message. The log line is
     * skipped when that message is null.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.message?.let { Log.e("FollowerListError", it) }
        AppUtils.showToast(
            fragment.requireContext(),
            t.message,
        )
        AppUtils.setViewVisible(fragment.binding.shimmerLayout, false)
    }
}
