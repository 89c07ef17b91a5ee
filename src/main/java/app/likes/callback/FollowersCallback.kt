package app.likes.callback

import android.util.Log
import app.adapter.FollowerAdapter
import app.model.FollowerModel
import com.ei.likes.fragment.FollowersFragment
import app.util.c
import org.json.JSONObject
import q.i0
import s.a0
import s.d
import s.f

class FollowersCallback(private val fragment: FollowersFragment) : f<i0> {
    override fun a(call: d<i0>, response: a0<i0>) {

        try {
            if (response.a()) {
                val body = response.b?.J()
                // body!! throws when the body is null; the catch then shows the exception message
                // and hides the shimmer.
                val json = JSONObject(body!!)
                val edgeArray = json.optJSONObject("graphql")
                    ?.optJSONObject("user")
                    ?.optJSONObject("activity_feed")
                    ?.optJSONObject("edge_web_activity_feed")

                if (edgeArray != null) {
                    val data = edgeArray.optJSONArray("edges")
                    // Only an empty edges array shows the restart message and returns; a missing
                    // edges key or a missing feed object falls through and throws below.
                    if (data != null && data.length() == 0) {
                        c.O(
                            fragment.requireContext(),
                            "Error occur while fetching the list.\nRestart or clear the App data.",
                            0,
                            2
                        )
                        return
                    }
                }
                val edgeFollowedBy = edgeArray?.getJSONArray("edges")

                val followersList = ArrayList<FollowerModel>()

                for (i in 0 until edgeFollowedBy!!.length()) {
                    Log.d("pos", "i:$i")
                    val follower = edgeFollowedBy.getJSONObject(i).getJSONObject("node").getJSONObject("user")
                        // Missing fields become empty strings rather than failing the list; a
                        // missing node or user object still throws.
                        val user = FollowerModel(
                            id = follower.optString("id", ""),
                            full_name = follower.optString("full_name", ""),
                            username = follower.optString("username", ""),
                            profilePicUrl = follower.optString("profile_pic_url","")
                        )
                        followersList.add(user)

                }


                // A new adapter replaces the old one on each response; the shimmer is hidden on
                // every path, including the catch and b.
                fragment.binding.recyclerView.adapter = FollowerAdapter(followersList)
                c.M(fragment.binding.shimmerLayout, false)
                c.M(fragment.binding.recyclerView, true)

            } else {
                Log.e("FollowerListResponse", response.a.h)
                c.O(
                    fragment.requireContext(),
                    response.a.h,
                    0,
                    2
                )
                c.M(fragment.binding.shimmerLayout, false)
            }

        } catch (e: Exception) {

            Log.e("FollowerListCatch", "${e.message}")
            c.O(
                fragment.requireContext(),
                "${e.message}",
                0,
                2
            )

            c.M(fragment.binding.shimmerLayout, false)
        }
    }

    override fun b(call: d<i0>, t: Throwable) {
        t.message?.let { Log.e("FollowerListError", it) }
        c.O(
            fragment.requireContext(),
            t.message,
            0,
            2
        )
        c.M(fragment.binding.shimmerLayout, false)
    }
}
