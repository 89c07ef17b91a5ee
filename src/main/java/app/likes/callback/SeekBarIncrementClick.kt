/*
 * Raises the order dialog's seek bar by one step per click, stopping once progress reaches the
 * given max.
 */
package app.likes.callback

import android.view.View
import app.databinding.OrderDialogBinding

class SeekBarIncrementClick(@JvmField val binding: OrderDialogBinding, @JvmField val max: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if ( binding.seekBar.progress < max) {
            binding.seekBar.progress = binding.seekBar.progress+1
        }
    }
}
