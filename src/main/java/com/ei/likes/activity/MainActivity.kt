/*
 * Hosts the app's screens and keeps the shared header in step with the preferences. Footer buttons
 * swap fragments through show, which first resets the toolbar, header and footer. The balance
 * flows server → preferences (TOTALCOIN) → refreshCoins → header, and this activity, the account
 * switch and the callbacks all use that path. It also starts Google Play coin purchases and
 * receives payment results through PaymentResultListener.
 */
package com.ei.likes.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads.AdMobManager
import app.ads.AppConfig
import app.ads.BannerAdLoader
import app.ads.PrefsHelper
import app.callback.ApiClient
import app.database.DatabaseManager
import app.databinding.ActivityMainBinding
import app.model.ProfileResponse
import app.util.AppUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.ei.likes.R
import com.ei.likes.fragment.CoinFragment
import com.ei.likes.fragment.EarnFragment
import com.ei.likes.fragment.FollowersFragment
import com.ei.likes.fragment.OrderStatusFragment
import com.ei.likes.fragment.ProfileFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.razorpay.PaymentResultListener
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts the screens under a toolbar and a header with the user name and balance, with footer
 * navigation and the banner ad below.
 */
class MainActivity : AppCompatActivity(), PaymentResultListener {
    /**
     * Assigned first in onCreate. Any method called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each tap creates a fresh fragment instance, so the screen it replaces keeps no state.
        binding.navProfile.setOnClickListener { show(ProfileFragment()) }
        binding.navEarn.setOnClickListener { show(EarnFragment()) }
        binding.navCoins.setOnClickListener { show(CoinFragment()) }
        binding.navOrders.setOnClickListener { show(OrderStatusFragment()) }
        binding.navFollowers.setOnClickListener { show(FollowersFragment()) }
        // The toolbar back button uses the same rule as the system back key.
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.shareButton.setOnClickListener { AppUtils.shareReferralCode(this) }
        binding.menuButton.setOnClickListener { chooseAccount() }
        // The account switcher starts hidden until setMultipleAccounts(true) is called.
        setMultipleAccounts(false)
        // Shows the stored balance at once, or "0" when none is saved yet.
        refreshCoins()
        // The banner is created and loaded only when AppConfig.adsEnabled is true, so the
        // container otherwise stays empty.
        if (AppConfig.adsEnabled) {
            AdMobManager.initialize(this)
            val adView = AdView(this)
            adView.setAdSize(AdSize.BANNER)
            adView.adUnitId = getString(R.string.adMob_banner)
            adView.adListener = BannerAdLoader(binding.bannerContainer, this)
            binding.bannerContainer.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }
        // After a recreation the fragment manager restores the previous screen, so the profile is
        // added only on first launch.
        if (savedInstanceState == null) show(ProfileFragment())
    }

    /**
     * Resets the title, header and footer before the swap, so a screen that changed them does not
     * leave them changed. The back button is shown on every screen except the profile.
     */
    private fun show(fragment: Fragment) {
        setToolbarTitle(getString(R.string.app_name))
        setHeaderVisible(true)
        setFooterVisible(true)
        setBackVisible(fragment !is ProfileFragment)
        // commitNow runs synchronously, so onBackPressed can find the new fragment in the
        // container right after show returns.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
    }

    /** Back on the profile asks before leaving; elsewhere it returns to the profile. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) is ProfileFragment) {
            AppUtils.showExitDialog(this)
        } else show(ProfileFragment())
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    fun setHeaderVisible(visible: Boolean) = AppUtils.setViewVisible(binding.header, visible)

    fun setFooterVisible(visible: Boolean) = AppUtils.setViewVisible(binding.footer, visible)

    fun setMenuVisible(visible: Boolean) = AppUtils.setViewVisible(binding.menuButton, visible)

    fun setBackVisible(visible: Boolean) = AppUtils.setViewVisible(binding.backButton, visible)

    fun setUserName(name: String) {
        binding.userName.text = name
    }

    /** Sharing the referral code is offered on a real device only. */
    fun setRealDevice(realDevice: Boolean) = AppUtils.setViewVisible(binding.shareButton, realDevice)

    /** Two or more stored accounts offer switching between them. */
    fun setMultipleAccounts(multiple: Boolean) = setMenuVisible(multiple)

    /** Re-reads the balance stored under TOTALCOIN. */
    fun refreshCoins() {
        // AppConfig.totalCoins is updated as well, so code reading it sees the same value as the
        // header.
        AppConfig.totalCoins = PrefsHelper.getString(this, "TOTALCOIN", "0")
        binding.coinText.text = getString(R.string.coins_format, AppConfig.totalCoins)
    }

    /**
     * The balance is re-read first, so the header already matches when the dialog appears.
     */
    fun showPurchaseMessage(message: String) {
        refreshCoins()
        MaterialAlertDialogBuilder(this).setMessage(message).setPositiveButton(getString(R.string.ok), null).show()
    }

    /** Google Play purchase of a coin pack; a purchase counts only when verifyPurchase accepts it. */
    fun startGooglePayment(quantity: Int?) {
        // The product id comes from the pack size: 100 gives "coins_100", and a null quantity
        // gives "coins_null".
        val productId = "coins_$quantity"
        val client = BillingClient.newBuilder(this).enablePendingPurchases().setListener { result, purchases ->
            val purchase = purchases?.firstOrNull()
            // Any non-OK response, or an update without purchases, shows the billing debug
            // message. Only the first purchase in the list is examined.
            if (result.responseCode != BillingClient.BillingResponseCode.OK || purchase == null) {
                AppUtils.showToast(this, result.debugMessage)
            } else if (!AppUtils.verifyPurchase(productId, getString(R.string.play_public_key), purchase.originalJson, purchase.signature)) {
                AppUtils.showToast(this, getString(R.string.purchase_failed))
            }
        }.build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // The purchase screen opens from the setup callback, so it runs only once the
                // billing connection has reported back.
                client.launchBillingFlow(this@MainActivity, BillingFlowParams.newBuilder().setSku(productId).build())
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onPaymentSuccess(paymentId: String) {}

    /**
     * Payment errors reported through PaymentResultListener appear as a toast. onPaymentSuccess
     * above does nothing.
     */
    override fun onPaymentError(code: Int, message: String) = AppUtils.showToast(this, message)

    /** Lists the stored accounts; the chosen one becomes the selected account and the profile reloads. */
    private fun chooseAccount() {
        // The account list is read on a background thread. The dialog is built back on the UI
        // thread.
        Thread {
            val users = DatabaseManager.getInstance(this).database.userDao().getAll()
            runOnUiThread {
                MaterialAlertDialogBuilder(this).setTitle(getString(R.string.switch_account))
                    .setItems(users.map { it.username }.toTypedArray()) { _, which ->
                        switchTo(users[which])
                    }.show()
            }
        }.start()
    }

    private fun switchTo(user: app.database.User) {
        Thread {
            val dao = DatabaseManager.getInstance(this).database.userDao()
            // The selection is cleared first, then this user's row is deleted and re-inserted as a
            // selected copy. This keeps the user from being stored twice.
            dao.clearSelection()
            dao.deleteByUserId(user.userid)
            dao.insert(user.copy(isselected = true))
            runOnUiThread {
                // The globals are set before storeSelectedAccount and the profile reload, so both
                // use the new account. A null name or cookie becomes "".
                AppConfig.userId = user.userid
                AppConfig.userName = user.username ?: ""
                AppConfig.cookie = user.cookie ?: ""
                NewAccountActivity.storeSelectedAccount(this)
                show(ProfileFragment())
                loadCoins()
            }
        }.start()
    }

    /** The selected account's balance and referral code from the app's server, stored under TOTALCOIN and REFERCODE. */
    private fun loadCoins() {
        // The request is a multipart form carrying the user id, the user name, fromapp "1" and the
        // device token.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_id", AppConfig.userId).addFormDataPart("username", AppConfig.userName)
            .addFormDataPart("fromapp", "1").addFormDataPart("ftoken", AppConfig.deviceToken).build()
        ApiClient.getApiService().getUserProfile(body).enqueue(object : Callback<ProfileResponse?> {
            override fun onResponse(call: Call<ProfileResponse?>, response: Response<ProfileResponse?>) {
                // If the body or its data is missing, nothing is stored, but the header is still
                // refreshed below.
                response.body()?.data?.let { data ->
                    data.totalCoins?.let { PrefsHelper.putString(this@MainActivity, "TOTALCOIN", it) }
                    data.referralCode?.let {
                        AppConfig.referralCode = it
                        PrefsHelper.putString(this@MainActivity, "REFERCODE", it)
                    }
                }
                // This runs on every response and re-reads TOTALCOIN, so the header shows whatever
                // was stored last.
                refreshCoins()
            }

            // A failed request leaves the stored balance and referral code as they were.
            override fun onFailure(call: Call<ProfileResponse?>, t: Throwable) = AppUtils.showToast(this@MainActivity, t.message)
        })
    }
}
