package app.likes.callback

import android.view.View
import app.databinding.OrderDialogBinding

class SeekBarDecrementClick(@JvmField val binding: OrderDialogBinding, @JvmField val max: Int) : View.OnClickListener {

    /**
     * Changes progress by one, and only while it is below max.
     */
    override fun onClick(v: View?) {
        if ( binding.seekBar.progress < max) {
            binding.seekBar.progress = binding.seekBar.progress+1
        }
    }

}
