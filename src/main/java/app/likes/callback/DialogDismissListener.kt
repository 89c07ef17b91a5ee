package app.likes.callback

import android.app.Dialog
import android.view.View

class DialogDismissListener(private val type: Int, private val dialog: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Types 0 and 1 both just dismiss. Other types throw, and dialog must be a Dialog.
        when (type) {
            0 -> {
                (dialog as Dialog).dismiss()
            }

            1 -> {
                (dialog as Dialog).dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
