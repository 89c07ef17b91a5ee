/*
 * Lets the user buy coins with PayPal or Razorpay and reports PayPal purchases to the backend.
 * When the view is created, the fragment sets up the coin list, starts the PayPal service and
 * preloads Razorpay. A payment method works out the coin count with a bonus, keeps it in
 * purchasedCoins and AppConfig, and opens checkout. For PayPal, onActivityResult takes the
 * confirmation, adds the coin count and passes it to sendCoinPurchase, which posts it with the
 * user id and country, then updates the stored total through MainActivity. When the connection is
 * lost, no-internet and VPN dialogs recheck AppUtils.getConnectionState on each retry.
 */
package com.ei.likes.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CoinAdapter
import app.ads.AppConfig
import app.ads.PrefsHelper
import app.callback.ApiClient
import app.databinding.VpnDialogBinding
import app.databinding.FragmentCoinBinding
import app.model.CoinDetailItem
import app.model.PurchaseCoinResponse
import app.util.AppUtils
import com.paypal.android.sdk.payments.PayPalConfiguration
import com.paypal.android.sdk.payments.PaymentConfirmation
import app.widget.press.PressAnimator
import com.ei.likes.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ei.likes.activity.MainActivity
import com.paypal.android.sdk.payments.PayPalPayment
import com.paypal.android.sdk.payments.PayPalService
import com.paypal.android.sdk.payments.PaymentActivity
import com.razorpay.Checkout
import java.math.BigDecimal
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class CoinFragment : Fragment() {

    private val PAYPAL_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID"

    lateinit var binding: FragmentCoinBinding
    // Live environment, cards accepted, client id
    val paypalConfig = PayPalConfiguration().apply {
        environment("live")
        acceptCreditCards(true)
        clientId(PAYPAL_CLIENT_ID)
    }

    /**
     * Coin count including the bonus. startPayPalPayment sets it, onActivityResult reads it, and
     * it returns to 0 after each server outcome or when no confirmation comes back.
     */
    private var purchasedCoins: Long = DEFAULT_VALUE.toLong()
    /**
     * Ties the PayPal PaymentActivity launch to its result in onActivityResult.
     */
    private val PAYPAL_REQUEST_CODE = 149

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_coin, container, false)
        binding = FragmentCoinBinding.bind(view)
        return binding.root
    }

    /**
     * Casts the host to MainActivity, so this fragment can only run inside that activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarTitle(getString(R.string.buy_hearts))
        (activity as MainActivity).setHeaderVisible(false)
        (activity as MainActivity).setFooterVisible(false)

        // The user id lives in global AppConfig. When it is empty, it is reloaded from the
        // preferences file, and a missing USER_ID entry becomes "".
        if (AppConfig.userId == "") {
            val sharedPrefsKey = "com.ei.likes_PREF_FILE"
            try {
                PrefsHelper.sharedPreferences = requireContext().getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
            } catch (e: Exception) {
            }
            val savedUserId = PrefsHelper.sharedPreferences.getString("USER_ID", "")
            AppConfig.userId = savedUserId ?: ""
        }

        val coinRecycler = binding.coinRecycler
        coinRecycler.layoutManager = LinearLayoutManager(context)
        coinRecycler.setHasFixedSize(true)

        // The adapter receives this fragment as a reference to it.
        coinRecycler.adapter = CoinAdapter(this)

        // The PayPal service is started here and stopped in onDestroy, so it runs for the
        // fragment's lifetime.
        val intent = Intent(context, PayPalService::class.java)
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", paypalConfig)
        requireContext().startService(intent)

        // Preload Razorpay
        Checkout.preload(requireActivity())
    }

    fun startPayPalPayment(item: CoinDetailItem) {
        // originalCoin keeps the quantity without the bonus; sendCoinPurchase sends it as
        // original_coin.
        AppConfig.originalCoin = item.quantity!!
        purchasedCoins = item.quantity!!.toLong()

        // The bonus uses integer arithmetic: quantity 100 with a 30 percent offer gives 100*30/100
        // = 30, so 130 coins. With no offer the rate is 20 percent, so 100 gives 120, and 7 gives
        // 140/100 = 1, so 8.
        purchasedCoins = if (AppConfig.offerRunning) {
            val bonusCoins = item.quantity!! * AppConfig.offerPercentage.toInt() / 100
            (item.quantity!! + bonusCoins).toLong()
        } else {
            val bonusCoins = item.quantity!! * 20 / 100
            (item.quantity!! + bonusCoins).toLong()
        }

        // otherRate is the amount charged in USD, while the description names the bonus-inclusive
        // coin count; a null rate throws here.
        val payPalAmount = BigDecimal(item.otherRate!!)
        val payment = PayPalPayment(payPalAmount, "USD", purchasedCoins.toString() + " stars", "sale")
        val paymentIntent = android.content.Intent(requireContext(), PaymentActivity::class.java)
        paymentIntent.putExtra("com.paypal.android.sdk.paypalConfiguration", paypalConfig)
        paymentIntent.putExtra("com.paypal.android.sdk.payment", payment)
        // The result comes back to onActivityResult under PAYPAL_REQUEST_CODE.
        startActivityForResult(paymentIntent, PAYPAL_REQUEST_CODE)
    }

    fun startRazorpayPayment(item: CoinDetailItem) {
        // The Razorpay flow keeps its counts only in global AppConfig (originalCoin and
        // razorpayCoins), not in purchasedCoins, and uses the same bonus rule as PayPal.
        AppConfig.originalCoin = item.quantity!!
        AppConfig.razorpayCoins = item.quantity!!

        AppConfig.razorpayCoins = if (AppConfig.offerRunning) {
            val bonusCoins = item.quantity!! * AppConfig.offerPercentage.toInt() / 100
            item.quantity!! + bonusCoins
        } else {
            val bonusCoins = item.quantity!! * 20 / 100
            item.quantity!! + bonusCoins
        }

        // The full name is prefilled at checkout, so it is reloaded from preferences when
        // AppConfig has none.
        if (AppConfig.fullName == "") {
            val sharedPrefsKey = "com.ei.likes_PREF_FILE"
            try {
                PrefsHelper.sharedPreferences = requireContext().getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
            } catch (e: Exception) {
            }
            val savedFullname = PrefsHelper.sharedPreferences.getString("FULLNAME", "")
            AppConfig.fullName = savedFullname ?: ""
        }

        val checkout = Checkout().apply {
            setKeyID("YOUR_RAZORPAY_KEY_ID")
        }

        try {
            val options = JSONObject()
            options.put("currency", "INR")
            // indianRate is the amount sent to Razorpay, with INR as the currency.
            options.put("amount", item.indianRate)
            val prefill = JSONObject()
            prefill.put("fullname", AppConfig.fullName)
            prefill.put("userid", AppConfig.userId)
            options.put("prefill", prefill)

            // Checkout opens on the host activity. Any exception while building the options or
            // opening checkout is shown to the user as a toast.
            checkout.open(requireActivity(), options)
        } catch (e: Exception) {
            AppUtils.showToast(requireContext(),"Error in payment: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Shows a full-width dialog with a transparent background that cannot be cancelled, so the
     * user has to press retry.
     */
    private fun showVpnDialog() {
        val dialogBinding = VpnDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        PressAnimator.attach(dialogBinding.vpnRetry).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // Retry checks the state again: "true" just closes the dialog, "false" swaps it
                // for the no-internet dialog, and any other value closes it and opens a new VPN
                // dialog.
                if (AppUtils.getConnectionState(requireContext()) == "true")
                    dialog.dismiss()
                else if (AppUtils.getConnectionState(requireContext()) == "false") {
                    dialog.dismiss()
                    showNoInternetDialog()
                } else {
                    dialog.dismiss()
                    showVpnDialog()
                }
            }
        })
        dialog.show()
    }

    /**
     * Button listener for the no-internet dialog. The constructor's choice decides the action and
     * the button index in which is ignored; choices other than 0 or 1 do nothing.
     */
    class DialogClickListener(private val choice: Int, //0 for retry, 1 for exit
                              private val fragment: CoinFragment
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (choice) {
                0 -> {
                    if (AppUtils.getConnectionState(fragment.requireContext()) == "true")
                        dialog.dismiss()
                    else if (AppUtils.getConnectionState(fragment.requireContext()) == "false") {
                        dialog.dismiss()
                        fragment.showNoInternetDialog()
                    } else {
                        dialog.dismiss()
                        fragment.showVpnDialog()
                    }
                }
                1 -> {
                    dialog.dismiss()
                    // After the dialog closes, AppUtils handles the exit flow on the host
                    // activity.
                    AppUtils.showExitDialog(fragment.requireActivity())
                }
            }
        }
    }

    /**
     * Both buttons get a DialogClickListener bound to this fragment, so retry and exit can call
     * back into its dialog methods.
     */
    private fun showNoInternetDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        // Title, message, not cancelable
        builder.setTitle(resources.getString(R.string.internet))
        builder.setMessage(resources.getString(R.string.no_internet))
        builder.setCancelable(false)

        // Define button listeners
        builder.setPositiveButton(resources.getString(R.string.retry), CoinFragment.DialogClickListener(0, this))

        builder.setNegativeButton(resources.getString(R.string.exit), CoinFragment.DialogClickListener(1, this))

        // Show the alert dialog
        builder.show()
    }

    /**
     * Adds the user and purchase fields to the PayPal confirmation JSON and posts it. The list is
     * hidden behind a progress bar until the call returns, and only a "true" connection state lets
     * the request go out.
     */
    private fun sendCoinPurchase(json: JSONObject) {
        if (AppUtils.getConnectionState(requireContext()) == "true") {
            AppUtils.setViewVisible(binding.coinRecycler, false)
            AppUtils.setViewVisible(binding.progressbar, true)
            if (AppConfig.userId == "") {
                val sharedPrefsKey = "com.ei.likes_PREF_FILE"
                try {
                    PrefsHelper.sharedPreferences = requireContext().getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
                } catch (e: Exception) {
                }
                val savedUserId = PrefsHelper.sharedPreferences.getString("USER_ID", "")
                AppConfig.userId = savedUserId ?: ""
            }

            val telephonyManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Country code of the current mobile network, as reported by the telephony service.
            val networkCountryIso = telephonyManager.networkCountryIso

            json.put("user_id", AppConfig.userId)
            json.put("country_code", networkCountryIso)
            // payment_method is always "0" and from_ad always "false" on this path.
            json.put("payment_method", "0")
            json.put("from_ad", false.toString())
            json.put("original_coin", AppConfig.originalCoin)

            val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json.toString())

            ApiClient.getApiService().purchaseCoin(requestBody).enqueue(object : Callback<PurchaseCoinResponse> {
                override fun onResponse(
                    call: Call<PurchaseCoinResponse>,
                    response: Response<PurchaseCoinResponse>
                ) {
                    // The callback may arrive after the fragment is detached, when requireContext
                    // throws; the try keeps that from crashing.
                    try {
                        // The list and progress bar are restored first, so every early return
                        // below leaves the screen usable.
                        AppUtils.setViewVisible(binding.coinRecycler, true)
                        AppUtils.setViewVisible(binding.progressbar, false)
                        val purchaseResponse = response.body()
                        if (!response.isSuccessful || purchaseResponse == null) {
                            AppUtils.showToast(requireContext(), response.message())
                            return
                        }
                        // A failed purchase resets both counters so they do not carry over into
                        // the next purchase.
                        if (!purchaseResponse.success!!) {
                            AppUtils.showToast(requireContext(), purchaseResponse.message)
                            purchasedCoins = DEFAULT_VALUE.toLong()
                            AppConfig.originalCoin = DEFAULT_VALUE
                            return
                        }
                        val totalCoins = purchaseResponse.data?.totalCoins.toString()
                        try {
                            PrefsHelper.sharedPreferences = requireContext().getSharedPreferences("com.ei.likes_PREF_FILE", Context.MODE_PRIVATE)
                        } catch (e: Exception) {
                        }
                        // The new total from the server is cached under TOTALCOIN before
                        // MainActivity is asked to show the message and refresh the coins.
                        val editor = PrefsHelper.sharedPreferences.edit()
                        editor.putString("TOTALCOIN", totalCoins)
                        editor.apply()

                        (activity as MainActivity).showPurchaseMessage(purchaseResponse.message!!)
                        (activity as MainActivity).refreshCoins()
                        purchasedCoins = DEFAULT_VALUE.toLong()
                        AppConfig.originalCoin = DEFAULT_VALUE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A network failure resets the counters, restores the list and shows the error
                // text.
                override fun onFailure(call: Call<PurchaseCoinResponse>, t: Throwable) {
                    try {
                        purchasedCoins = DEFAULT_VALUE.toLong()
                        AppConfig.originalCoin = DEFAULT_VALUE
                        AppUtils.setViewVisible(binding.coinRecycler, true)
                        AppUtils.setViewVisible(binding.progressbar, false)
                        AppUtils.showToast(requireContext(), t.message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } else {
            // When offline, the same dialog choice as the retry buttons decides which dialog to
            // show.
            if (AppUtils.getConnectionState(requireContext()) == "false") {
                showNoInternetDialog()
            } else {
                showVpnDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop the PayPal service
        val intent = Intent(context, PayPalService::class.java)
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", paypalConfig)
        // The stop intent carries the same configuration as the start intent in onViewCreated.
        requireContext().stopService(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYPAL_REQUEST_CODE) {
            // Cancelled or other result codes leave purchasedCoins as it is until the next
            // purchase overwrites it.
            if (resultCode == Activity.RESULT_OK) {
                val confirmationPayPal = data!!.getParcelableExtra<PaymentConfirmation>("com.paypal.android.sdk.paymentConfirmation")
                if (confirmationPayPal != null) {
                    try {
                        val paymentDetails = confirmationPayPal.toJSONObject()
                        // Adds the bonus-inclusive coin count to the SDK's confirmation JSON
                        // before sendCoinPurchase adds the user fields.
                        paymentDetails.put("purchased_coin", purchasedCoins)
                        sendCoinPurchase(paymentDetails)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A successful result without a confirmation sends nothing and only clears
                    // purchasedCoins.
                    purchasedCoins = DEFAULT_VALUE.toLong()
                }
            }
        }
    }
}
