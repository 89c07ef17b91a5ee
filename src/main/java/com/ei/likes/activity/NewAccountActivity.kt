package com.ei.likes.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.AppConfig
import app.ads.PrefsHelper
import app.callback.ApiClient
import app.database.DatabaseManager
import app.database.User
import app.databinding.ActivityNewAccountBinding
import app.login.AccountCreateCallback
import app.model.ProfileResponse
import app.util.AppUtils
import com.ei.likes.R
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Signs an Instagram account in, reads its info (AccountCreateCallback) and stores it as the
 * selected account.
 */
class NewAccountActivity : AppCompatActivity() {
    lateinit var binding: ActivityNewAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loginButton.setOnClickListener { signIn() }
    }

    private fun signIn() {
        val username = binding.username.text.toString().trim()
        val password = binding.password.text.toString()
        if (username.isEmpty() || password.isEmpty()) {
            AppUtils.showToast(this, getString(R.string.enter_login))
            return
        }
        AppUtils.setViewVisible(binding.progressbar, true)
        ApiClient.getApiService().login(username, password)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val json = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "{}")
                    if (!response.isSuccessful || !json.optBoolean("authenticated", false)) {
                        AppUtils.setViewVisible(binding.progressbar, false)
                        AppUtils.showToast(this@NewAccountActivity, json.optString("message", response.message()))
                        return
                    }
                    // The session is the cookies the sign-in set, sent back as one Cookie header.
                    AppConfig.cookie = response.headers().values("Set-Cookie")
                        .joinToString("; ") { it.substringBefore(';') }
                    AppConfig.userId = json.getString("userId")
                    ApiClient.getApiService().getUserInfo(AppConfig.userId, AppConfig.cookie)
                        .enqueue(AccountCreateCallback(this@NewAccountActivity))
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    AppUtils.setViewVisible(binding.progressbar, false)
                    AppUtils.showToast(this@NewAccountActivity, t.message)
                }
            })
    }

    companion object {
        /**
         * Stores the signed-in account (selected, the others unselected) and its prefs, registers it
         * with the app's server, then opens the main screen.
         */
        fun onAccountCreated(activity: NewAccountActivity) {
            storeSelectedAccount(activity)
            val user = User(
                AppConfig.userId, "", AppConfig.userName, "", AppConfig.cookie, "",
                "", "", "", false, true
            )
            Thread {
                val dao = DatabaseManager.getInstance(activity).database.userDao()
                dao.clearSelection()
                dao.deleteByUserId(user.userid)
                dao.insert(user)
                activity.runOnUiThread { register(activity) }
            }.start()
        }

        /**
         * Stores the selected account's id, name and cookie (from AppConfig) in prefs and clears the
         * previous account's profile header, which the profile screen loads anew.
         */
        fun storeSelectedAccount(context: Context) {
            PrefsHelper.putString(context, "USER_ID", AppConfig.userId)
            PrefsHelper.putString(context, "USERNAME", AppConfig.userName)
            PrefsHelper.putString(context, "COOKIE", AppConfig.cookie)
            for (key in arrayOf("FULLNAME", "PROFILEPIC", "POSTCOUNT", "FOLLOWERS", "FOLLOWING")) {
                PrefsHelper.putString(context, key, "")
            }
            AppConfig.fullName = ""
            AppConfig.profilePic = ""
            AppConfig.postCount = ""
            AppConfig.followers = ""
            AppConfig.following = ""
        }

        private fun register(activity: NewAccountActivity) {
            ApiClient.getApiService().createAccount(AppConfig.userId, AppConfig.userName, "", "", AppConfig.deviceToken)
                .enqueue(object : Callback<ProfileResponse> {
                    override fun onResponse(call: Call<ProfileResponse>, response: Response<ProfileResponse>) {
                        response.body()?.data?.let {
                            AppConfig.totalCoins = it.totalCoins ?: AppConfig.totalCoins
                            AppConfig.referralCode = it.referralCode ?: AppConfig.referralCode
                            PrefsHelper.putString(activity, "TOTALCOIN", AppConfig.totalCoins)
                            PrefsHelper.putString(activity, "REFERCODE", AppConfig.referralCode)
                        }
                        AppUtils.startNewActivity(activity, MainActivity::class.java)
                    }

                    override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                        AppUtils.showToast(activity, t.message)
                        AppUtils.startNewActivity(activity, MainActivity::class.java)
                    }
                })
        }
    }
}
