/*
 * Closes the announcement dialog, then resumes SplashActivity's startup flow with the same
 * AppData.
 */
package app.login

import android.app.Dialog
import android.view.View
import app.model.AppData
import com.ei.likes.activity.SplashActivity

class DialogDismissListener(
    val activity: SplashActivity,
    val dialog: Dialog,
    val announcement: AppData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        SplashActivity.continueAfterDialog(activity, announcement)
    }

}
