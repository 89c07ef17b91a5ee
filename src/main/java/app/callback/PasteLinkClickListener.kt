/*
 * Fills the post link field from the first clipboard item. If there is no clip, or the clip has no
 * items, the field is left unchanged.
 */
package app.callback

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.databinding.CustomOrderDialogBinding
import com.ei.likes.fragment.ProfileFragment

/**
 * Pastes the clipboard's text (a post link) into the custom order dialog.
 */
class PasteLinkClickListener(
    private val fragment: ProfileFragment,
    private val binding: CustomOrderDialogBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip != null && clip.itemCount > 0) {
            // coerceToText gives a string for the item even when it holds a URI or an intent
            // instead of plain text.
            binding.postLink.setText(clip.getItemAt(0).coerceToText(fragment.requireContext()))
        }
    }
}
