package app.callback

import android.os.Handler
import android.os.Looper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's server is read from the system property "likes.server" (for example
 * http://127.0.0.1:8080/), else DEFAULT_BASE_URL. While the property is set, requests for
 * Instagram's hosts go to that server too, same path and query, with the host in X-Original-Host.
 */
object ApiClient {
    private const val DEFAULT_BASE_URL = "https://api.likes-app.example/"

    private var builtFor: String? = null
    private var service: ApiService? = null

    /** Rebuilt whenever the setting differs from the one the service was built with. */
    @JvmStatic
    @Synchronized
    fun getApiService(): ApiService {
        val server = System.getProperty("likes.server")?.takeIf { it.isNotBlank() }
        if (service == null || server != builtFor) {
            service = build(server)
            builtFor = server
        }
        return service!!
    }

    private fun build(server: String?): ApiService {
        val client = OkHttpClient.Builder()
        if (server != null) {
            val local = server.toHttpUrl()
            client.addInterceptor { chain ->
                val request = chain.request()
                val host = request.url.host
                if (host == "instagram.com" || host.endsWith(".instagram.com")) {
                    val url = request.url.newBuilder()
                        .scheme(local.scheme).host(local.host).port(local.port).build()
                    chain.proceed(request.newBuilder().url(url).header("X-Original-Host", host).build())
                } else {
                    chain.proceed(request)
                }
            }
        }
        // Callbacks run on the main thread, as Retrofit does on a device.
        val mainHandler = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(server ?: DEFAULT_BASE_URL)
            .client(client.build())
            .callbackExecutor { mainHandler.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
