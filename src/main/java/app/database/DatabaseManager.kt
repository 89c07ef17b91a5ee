/*
 * Keeps one Room AppDatabase named "com.ei.likes", built through AppUtils.databaseBuilder and
 * created on the first getInstance call.
 */
package app.database

import android.content.Context
import com.ei.likes.database.AppDatabase
import app.util.AppUtils

class DatabaseManager private constructor(context: Context) {

    val database: AppDatabase = AppUtils.databaseBuilder(
        context,
        AppDatabase::class.java, "com.ei.likes"
    ).build()

    companion  object {
        var instance: DatabaseManager? = null

        @Synchronized
        fun getInstance(mCtx: Context) = instance ?: DatabaseManager(mCtx).also {
            instance = it
        }
    }

}
