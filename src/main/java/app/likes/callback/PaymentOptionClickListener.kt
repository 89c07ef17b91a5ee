/*
 * Handles the confirm tap on a payment bottom sheet. It closes the sheet, then picks one of three
 * payment flows based on which radio button is checked. The Google flow goes through the hosting
 * MainActivity and receives only the item's quantity, while the PayPal and Razorpay flows go
 * through the CoinFragment and receive the whole item.
 */
package app.likes.callback

import android.view.View
import app.databinding.RadioGroupBinding
import app.model.CoinDetailItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ei.likes.R
import com.ei.likes.activity.MainActivity
import com.ei.likes.fragment.CoinFragment

class PaymentOptionClickListener(
    private val fragment: CoinFragment,
    private val dialog: BottomSheetDialog,
    private val binding: RadioGroupBinding,
    private val item: CoinDetailItem,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val checkedId = binding.radioGroup.checkedRadioButtonId
        when (checkedId) {
            // The cast expects the fragment to be hosted by MainActivity; any other host, or a
            // detached fragment whose activity is null, makes it throw.
            R.id.rb_google -> {
                (fragment.activity as MainActivity).startGooglePayment(item.quantity)
            }
            R.id.rb_paypal -> {
                fragment.startPayPalPayment(item)
            }
            else -> {
                fragment.startRazorpayPayment(item)
            }
        }
    }
}
