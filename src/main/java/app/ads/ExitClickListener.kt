/*
 * Dialog button handler that finishes the held activity and the same-affinity activities beneath
 * it in its task.
 */
package app.ads

import android.app.Activity
import android.content.DialogInterface

class ExitClickListener(private val activity: Activity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finishAffinity()
    }
}
