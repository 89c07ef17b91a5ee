/*
 * Receives the FCM token once it is fetched. On success it stores the token in AppConfig and saves
 * it under "FTOKEN" in the private preferences. A failed task returns early, so nothing is
 * changed.
 */
package app.login

import android.content.Context
import app.ads.AppConfig
import app.ads.PrefsHelper
import com.ei.likes.activity.SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FcmTokenListener(
    val activity: SplashActivity
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            return
        }

        // Get new FCM registration token
        val token = task.result

        AppConfig.deviceToken = (token)

        // Store the value in the app's preferences under "FTOKEN"
        val value = AppConfig.deviceToken
        try {
            // If this throws, the existing PrefsHelper.sharedPreferences is used unchanged below.
            PrefsHelper.sharedPreferences = activity.getSharedPreferences("com.ei.likes_PREF_FILE", Context.MODE_PRIVATE)
        } catch (e: Exception) {
        }
        val editor = PrefsHelper.sharedPreferences.edit()
        editor?.putString("FTOKEN", value)
        // apply() writes to disk asynchronously.
        editor?.apply()
    }
}
