/*
 * Button click handler that closes the Dialog it was built with; the type chosen at construction
 * decides whether a tap closes it or throws.
 */
package app.likes.callback

import android.app.Dialog
import android.view.View

class DialogDismissListener(private val type: Int, private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Types 0 and 1 both just dismiss. Other types throw.
        when (type) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
