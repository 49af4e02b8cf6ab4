/*
 * Builds the Retrofit service used for catalogue and conversion calls, with Gson for bodies and
 * main-thread delivery of callbacks.
 */
package api

import android.os.Handler
import android.os.Looper
import java.net.URI
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service for a base URL. The code names placeholder base URLs
 * (https://data.example/, https://sketch-service.example/); the setting `api.url.<host>` (a system
 * property, e.g. api.url.data.example=http://localhost:8091/) gives the server that answers for one.
 */
object ApiClient {

    /**
     * Only the URL's host picks the property, so scheme and path do not matter. A URL without a
     * host makes host null, and the key becomes "api.url.null".
     */
    fun baseUrl(url: String): String = System.getProperty("api.url." + URI(url).host) ?: url

    fun create(url: String): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl(url))
        .addConverterFactory(GsonConverterFactory.create())
        // Answers reach their callback on the main thread, as Retrofit does on Android.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(ApiService::class.java)
}
