package com.ei.likes

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ei.likes.activity.MainActivity
import com.ei.likes.activity.NewAccountActivity
import com.ei.likes.activity.SplashActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubserver.LikesServer
import java.io.File

/** Test helpers: the local server, the device's network, and waiting for the app's callbacks. */
object TestApp {
    /** The local server and a Wi-Fi network for each test; the server stops after it. */
    class Server : ExternalResource() {
        lateinit var server: LikesServer

        override fun before() {
            server = startServer()
            wifi()
        }

        override fun after() = server.stop()

        /** Restarts the server on a copy of stubs/stubserver/data.json that [change] edits. */
        fun restartWith(change: (JsonObject) -> Unit) {
            val data = JsonParser.parseString(File("stubs/stubserver/data.json").readText()).asJsonObject
            change(data)
            val file = File.createTempFile("data", ".json").apply { writeText(data.toString()); deleteOnExit() }
            server.stop()
            server = LikesServer.start(0, file.path)
            System.setProperty("likes.server", server.baseUrl())
        }
    }

    fun startServer(): LikesServer {
        val server = LikesServer.start(0)
        System.setProperty("likes.server", server.baseUrl())
        return server
    }

    /** The device's network: one of NetworkCapabilities.TRANSPORT_*, or null for none. */
    fun network(transport: Int?) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        if (transport == null) {
            shadowOf(cm).setDefaultNetworkActive(false)
            shadowOf(cm).setActiveNetworkInfo(null)
            return
        }
        // a network coming back after none
        shadowOf(cm).setDefaultNetworkActive(true)
        if (cm.activeNetwork == null) shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun wifi() = network(NetworkCapabilities.TRANSPORT_WIFI)

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The texts a user sees in a view tree, in order. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}

/** Starts the app as a user does: splash, announcement, sign-in; returns the main screen. */
fun signIn(user: String, password: String): MainActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    TestApp.waitFor("announcement") { ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
    val signIn = Robolectric.buildActivity(NewAccountActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    signIn.findViewById<EditText>(R.id.username).setText(user)
    signIn.findViewById<EditText>(R.id.password).setText(password)
    signIn.findViewById<View>(R.id.login_button).performClick()
    var next: Intent? = null
    TestApp.waitFor("main screen") { shadowOf(signIn).nextStartedActivity?.also { next = it } != null }
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}
