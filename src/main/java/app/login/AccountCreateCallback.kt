/*
 * Handles the result of the account-creation request. Both the response path and the failure path
 * first hide the progress bar. A successful HTTP reply is parsed as JSON: if it has a "user"
 * object, its username goes into AppConfig, and NewAccountActivity.onAccountCreated takes over.
 * HTTP errors and network failures show a toast, then send the user back to SplashActivity and
 * close this screen.
 */
package app.login

import android.content.Intent
import com.ei.likes.R
import com.ei.likes.activity.NewAccountActivity
import com.ei.likes.activity.SplashActivity
import app.ads.AppConfig
import app.util.AppUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountCreateCallback(
    val activity: NewAccountActivity
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            val progressbar = activity.binding.progressbar
            AppUtils.setViewVisible(progressbar, false)
            if (response.isSuccessful) {
                val responseText = response.body()?.string()
                // A null body makes the `!!` throw, and so does text that is not valid JSON. The
                // catch below only prints these errors, so the user sees no message.
                val jsnData = JSONObject(responseText!!)
                if (jsnData.has("user")) {
                    val jsnUser = jsnData.getJSONObject("user")
                    val username = jsnUser.getString("username")
                    AppConfig.userName = (username)
                    NewAccountActivity.onAccountCreated(activity)
                } else {
                    // A valid reply without "user", such as "{}", keeps the user on this screen
                    // with a generic toast.
                    AppUtils.showToast(activity, activity.resources.getString(R.string.something))

                }
            } else {
                AppUtils.showToast(activity, response.message())
                activity.startActivity(Intent(activity, SplashActivity::class.java))
                activity.finish()
            }
        }
        catch (e: Exception) {
            // Missing "user" fields, such as "username", also end up here silently.
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        try {
            val progressbar = activity.binding.progressbar
            AppUtils.setViewVisible(progressbar, false)
            AppUtils.showToast(activity, t.message)
            activity.startActivity(Intent(activity, SplashActivity::class.java))
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
