package app.likes.callback

import android.view.View
import app.databinding.OrderDialogBinding

class SeekBarDecrementClick(@JvmField val binding: OrderDialogBinding, @JvmField val max: Int) : View.OnClickListener {

    /**
     * Lowers progress by one, and only while it is above max, the bar's lowest order.
     */
    override fun onClick(v: View?) {
        if ( binding.seekBar.progress > max) {
            binding.seekBar.progress = binding.seekBar.progress-1
        }
    }

}
