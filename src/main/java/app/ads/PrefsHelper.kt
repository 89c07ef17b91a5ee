/*
 * Wraps one private SharedPreferences file with getters and setters for int, boolean and string
 * values. Each call first refreshes the lateinit field through getPreferences, so the field is set
 * before use whenever getSharedPreferences succeeds. Writes use apply, which commits in memory at
 * once and saves to disk asynchronously.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {
lateinit var sharedPreferences: SharedPreferences

fun putInt(context: Context, key: String, value: Int) {
    getPreferences(context)
    val editor = sharedPreferences.edit()
    editor.putInt(key, value)
    editor.apply()
}

fun putBoolean(context: Context, key: String, value: Boolean) {
    getPreferences(context)
    val editor = sharedPreferences.edit()
    editor.putBoolean(key, value)
    editor.apply()
}

fun getInt(context: Context, key: String, defaultValue: Int): Int {
    getPreferences(context)
    return sharedPreferences.getInt(key, defaultValue)
}

fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
    getPreferences(context)
    return sharedPreferences.getBoolean(key, defaultValue)
}

fun putString(context: Context, key: String, value: String) {
    getPreferences(context)
    val editor = sharedPreferences.edit()
    editor.putString(key, value)
    editor.apply()
}

fun getString(context: Context, key: String, defaultValue: String): String {
    getPreferences(context)
    // A stored null becomes an empty string rather than defaultValue.
    return sharedPreferences.getString(key, defaultValue) ?: ""
}

/**
 * If getSharedPreferences throws on the first call, the exception is swallowed. Reading the
 * still-unset lateinit field then throws UninitializedPropertyAccessException.
 */
fun getPreferences(context: Context): SharedPreferences {
    try {
        sharedPreferences = context.getSharedPreferences(
            "com.ei.likes_PREF_FILE", Context.MODE_PRIVATE
        )
    } catch (ignore: Exception) {
    }
    return sharedPreferences
}
}
