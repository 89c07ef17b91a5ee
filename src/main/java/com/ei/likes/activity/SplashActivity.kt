package com.ei.likes.activity

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import app.ads.AppConfig
import app.ads.PrefsHelper
import app.callback.ApiClient
import app.databinding.ActivitySplashBinding
import app.databinding.DialogAnnouncementBinding
import app.login.DialogDismissListener
import app.login.FcmTokenListener
import app.model.AppData
import app.model.AppDataResponse
import app.util.AppUtils
import com.ei.likes.R
import com.ei.likes.fragment.checkConnection
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Launcher: loads the app settings into AppConfig, shows the announcement, maintenance or update
 * message the settings ask for, then opens the sign-in screen or the main screen.
 */
class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadSettings()
    }

    /** Loads the settings once the connection check (checkConnection) lets it; its dialogs retry this step. */
    fun loadSettings() = checkConnection(this) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
        ApiClient.getApiService().getAppData().enqueue(object : Callback<AppDataResponse> {
            override fun onResponse(call: Call<AppDataResponse>, response: Response<AppDataResponse>) {
                val data = response.body()?.data
                if (!response.isSuccessful || data == null) {
                    AppUtils.showToast(this@SplashActivity, getString(R.string.something))
                    return
                }
                applySettings(data)
                if (AppConfig.maintenanceEnabled) {
                    showMessage(getString(R.string.maintenance), AppConfig.maintenanceMessage)
                } else if (AppConfig.forceUpdate) {
                    showMessage(getString(R.string.update), AppConfig.updateMessage)
                } else if (data.notificationShow == "1") {
                    showAnnouncement(data)
                } else {
                    continueAfterDialog(this@SplashActivity, data)
                }
            }

            override fun onFailure(call: Call<AppDataResponse>, t: Throwable) {
                AppUtils.showToast(this@SplashActivity, t.message)
            }
        })
    }

    /** Each setting goes into the AppConfig property that means it, and into prefs where screens read it. */
    private fun applySettings(data: AppData) {
        AppConfig.adsEnabled = data.isAdShow == 1
        AppConfig.spentLikeCoin = data.spentLikeCoin ?: AppConfig.spentLikeCoin
        AppConfig.earnLikeCoin = data.earnLikeCoin ?: AppConfig.earnLikeCoin
        AppConfig.coinDetails = ArrayList(data.coinDetail ?: emptyList())
        AppConfig.offerRunning = data.offer == "1"
        AppConfig.offerPercentage = data.offerPercentage ?: "0"
        AppConfig.offerEndTime = data.offerEndTime?.toLong() ?: 0L
        AppConfig.orderList = data.orderType ?: emptyList()
        AppConfig.referralCoin = data.referralCoin ?: AppConfig.referralCoin
        AppConfig.maintenanceEnabled = data.maintenanceMode?.contains("1") == true
        data.maintenanceMessage?.let { AppConfig.maintenanceMessage = it }
        AppConfig.forceUpdate = data.updateMode == "1"
        data.updateMessage?.let { AppConfig.updateMessage = it }
        data.shareUrl?.let { AppConfig.storeUrl = it }
        PrefsHelper.putString(this, "GETLIKECOIN", AppConfig.spentLikeCoin)
        PrefsHelper.putString(this, "REFERALCOIN", AppConfig.referralCoin)
    }

    /** Maintenance and required updates stop here: the only way on is to leave. */
    private fun showMessage(title: String, message: String) {
        MaterialAlertDialogBuilder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(getString(R.string.exit)) { _, _ -> finishAffinity() }
            .show()
    }

    private fun showAnnouncement(data: AppData) {
        val dialogBinding = DialogAnnouncementBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialogBinding.title.text = data.notificationTitle
        dialogBinding.message.text = data.notificationMessage
        dialogBinding.okButton.setOnClickListener(DialogDismissListener(this, dialog, data))
        dialog.show()
    }

    companion object {
        /** Opens the sign-in screen when no account is stored, else the main screen. */
        fun continueAfterDialog(activity: SplashActivity, announcement: AppData) {
            val next = if (PrefsHelper.getString(activity, "USER_ID", "") == "") {
                NewAccountActivity::class.java
            } else MainActivity::class.java
            AppUtils.startNewActivity(activity, next)
        }
    }
}
