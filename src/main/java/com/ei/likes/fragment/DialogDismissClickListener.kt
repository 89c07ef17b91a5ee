/*
 * A click listener that dismisses the dialog passed to its constructor.
 */
package com.ei.likes.fragment

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    public override fun onClick(view: View) {
        dialog.dismiss()
    }
}
