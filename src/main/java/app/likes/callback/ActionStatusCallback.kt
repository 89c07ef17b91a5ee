/*
 * Handles the server's answer to a like action for the post on screen in EarnFragment. It clears
 * the fragment's loading flag first, then picks the next step from a JSON "status" field read from
 * the raw body.
 */
package app.likes.callback

import com.ei.likes.fragment.EarnFragment
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppUtils

/**
 * An "ok" status continues with reportLike. Any other status, an HTTP error or a transport
 * failure falls back to skipCurrentPost.
 */
class ActionStatusCallback(private val fragment: EarnFragment) :
    Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            fragment.loading = false
            if (response.isSuccessful) {
                // The body is read once as a string. A null body makes !! throw. A missing
                // "status" becomes "" and so counts as not ok. On a throw the catch only logs it,
                // so the screen stays as it was, with loading already false.
                val jsonRes = response.body()!!.string()
                val res = JSONObject(jsonRes)
                val status = res.optString("status", "")
                if (status == "ok") {
                    EarnFragment.reportLike(fragment)
                } else {
                    EarnFragment.skipCurrentPost(fragment)
                }
            } else {
                EarnFragment.skipCurrentPost(fragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        try {
            fragment.loading = false
            AppUtils.showToast(fragment.requireContext(), t.message)
            EarnFragment.skipCurrentPost(fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
