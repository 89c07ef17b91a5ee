package app.likes.callback

import android.view.View
import app.databinding.OrderDialogBinding

class SeekBarDecrementClick(@JvmField val binding: OrderDialogBinding, @JvmField val min: Int) : View.OnClickListener {

    /**
     * Lowers progress by one, and only while it is above min, the bar's lowest order.
     */
    override fun onClick(v: View?) {
        if ( binding.seekBar.progress > min) {
            binding.seekBar.progress = binding.seekBar.progress-1
        }
    }

}
