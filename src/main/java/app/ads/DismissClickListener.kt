/*
 * Stateless dialog button handler that just closes the clicked dialog.
 */
package app.ads

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
