/*
 * Tests the coin purchase screen for maya.lens, who starts with 200 stars. setUp signs in, opens
 * the coin tab and waits for the pack list. pay taps the second pack and submits the payment sheet
 * with one radio button chosen. Each payment route is driven to its end through a shadow activity
 * result, the billing client's purchase setter or the toast it leaves, and then the header and the
 * stored balance are checked. verifyPurchase is also tested directly with a freshly generated RSA
 * key.
 */
package com.ei.likes

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ads.PrefsHelper
import app.util.AppUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.ei.likes.activity.MainActivity
import com.paypal.android.sdk.payments.PayPalPayment
import com.paypal.android.sdk.payments.PaymentActivity
import com.paypal.android.sdk.payments.PaymentConfirmation
import com.paypal.android.sdk.payments.ProofOfPayment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64

/** Buying coins. Every payment ends unpaid here and the balance stays. */
@RunWith(RobolectricTestRunner::class)
class CoinTest {
    @get:Rule
    val app = TestApp.Server()
    /**
     * Set anew before each test by setUp, so every test starts on the coin tab.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = signIn("maya.lens", "maya123")
        main.findViewById<View>(R.id.nav_coins).performClick()
        // The rows appear only after the packs load, so without this wait pay would have no row to
        // tap.
        TestApp.waitFor("packs") { main.findViewById<View>(R.id.coin_recycler).let { it is android.view.ViewGroup && it.childCount > 0 } }
    }

    /** Opens the payment sheet of the second pack (500 stars, USD 4.49) and pays with [method]. */
    private fun pay(method: Int) {
        val recycler = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.coin_recycler)
        recycler.getChildAt(1).performClick()
        // The row click opens the sheet as the latest dialog; its checked radio button decides
        // which payment route the button starts.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.widget.RadioButton>(method).isChecked = true
        sheet.findViewById<View>(R.id.button).performClick()
    }

    private fun balance() = main.findViewById<android.widget.TextView>(R.id.coin_text).text.toString()

    @Test
    fun theCoinScreenListsThePacksAndPayPalStartsWithThePacksAmount() {
        val texts = TestApp.texts(main.findViewById(R.id.coin_recycler))
        // Each pack row yields three texts (size, label and price), so the first six cover the
        // first two packs.
        assertEquals(listOf("100 stars", "Starter", "USD 0.99", "500 stars", "Popular · Most bought", "USD 4.49"), texts.take(6))
        pay(R.id.rb_paypal)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, started.component!!.className)
        val payment = started.getParcelableExtra<PayPalPayment>(PaymentActivity.EXTRA_PAYMENT)!!.toJSONObject()
        assertEquals("4.49", payment.getString("amount"))
        // The description carries 600 stars while the card shows 500; the test holds that
        // difference as the app builds it.
        assertEquals("600 stars", payment.getString("short_description"))
    }

    @Test
    fun everyPaymentMethodEndsUnpaidWithAMessageAndTheBalanceUnchanged() {
        assertEquals("200 stars", balance())
        pay(R.id.rb_paypal)
        // Feeds a cancelled result back to the activity without PaymentActivity ever running.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_CANCELED, null)
        pay(R.id.rb_google)
        // With no purchase set on the billing client, the Google route ends in this toast.
        TestApp.waitFor("google cancelled") { ShadowToast.getTextOfLatestToast() == "User canceled." }
        // A purchase for coins_500 whose signature does not verify, so the app must show
        // purchase_failed and credit nothing.
        BillingClient.setPurchaseForTest(Purchase("""{"productId":"coins_500"}""", "c2lnbmF0dXJl"))
        try {
            pay(R.id.rb_google)
            TestApp.waitFor("google refused") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.purchase_failed) }
        } finally {
            // The purchase setter is static, so it is cleared even when the wait fails, which
            // keeps it out of later tests.
            BillingClient.setPurchaseForTest(null)
        }
        pay(R.id.rb_razorpay)
        TestApp.waitFor("razorpay cancelled") { ShadowToast.getTextOfLatestToast() == "Payment cancelled" }
        assertEquals("200 stars", balance())
    }

    @Test
    fun aPayPalConfirmationReachesTheServerAndIsRefused() {
        pay(R.id.rb_paypal)
        val request = shadowOf(main).nextStartedActivity
        val payment = request.getParcelableExtra<PayPalPayment>(PaymentActivity.EXTRA_PAYMENT)
        // ProofOfPayment and PaymentConfirmation are built by reflection, taking the constructors
        // with five and three parameters and making them accessible.
        val proof = ProofOfPayment::class.java.declaredConstructors.first { it.parameterCount == 5 }.apply { isAccessible = true }
            .newInstance("PAY-1", "approved", "2026-01-01T00:00:00Z", "sale", "TX-1")
        val confirmation = PaymentConfirmation::class.java.declaredConstructors
            .first { it.parameterCount == 3 }.apply { isAccessible = true }.newInstance("live", payment, proof)
        val result = Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, confirmation as PaymentConfirmation)
        // An approved confirmation returned as RESULT_OK sends the payment to the server, which
        // refuses it.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result)
        TestApp.waitFor("the server's answer") { ShadowToast.getTextOfLatestToast()?.contains("could not be verified") == true }
        assertEquals("200 stars", balance())
        // The stored TOTALCOIN value also stays at 200.
        assertEquals("200", PrefsHelper.getString(main, "TOTALCOIN", ""))
    }

    @Test
    fun verifyPurchaseRefusesDataWithoutAValidSignature() {
        // A fresh 1024-bit key pair lets the test make a signature that the check must accept.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        val data = """{"productId":"coins_500","purchaseState":0}"""
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private); update(data.toByteArray()); Base64.getEncoder().encodeToString(sign())
        }
        val key = Base64.getEncoder().encodeToString(keys.public.encoded)
        assertTrue(AppUtils.verifyPurchase("coins_500", key, data, signature))
        // Changing the data after signing, here 500 to 3000, must fail the check.
        assertFalse(AppUtils.verifyPurchase("coins_500", key, data.replace("500", "3000"), signature))
        // A signature that was not made over the data must fail the check as well.
        assertFalse(AppUtils.verifyPurchase("coins_500", key, data, "c2lnbmF0dXJl"))
        // the app's key setting is empty: nothing but Play's test products passes
        assertFalse(AppUtils.verifyPurchase("coins_500", main.getString(R.string.play_public_key), data, signature))
    }
}
