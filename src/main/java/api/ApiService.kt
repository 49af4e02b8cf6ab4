/*
 * Declares the two HTTP calls and two untyped wrappers around them, so both results can share one
 * Any callback.
 */
package api

import com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model.Item
import com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model.TelroTorRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The catalogue server's and the conversion server's calls. */
@Suppress("UNCHECKED_CAST")
interface ApiService {

    /**
     * The relative path is resolved against ApiClient's base URL, and Retrofit requires that base
     * URL to end with a slash.
     */
    @GET("data")
    fun getCatalogue(): Call<List<Item>>

    /** Sends the picture (Base64 JPEG); the answer is the converted picture's bytes. */
    @POST("generate")
    fun convert(@Body request: TelroTorRequest): Call<ResponseBody>

    // Both answers go to the one Callback<Any> (app.splash.ResultCallback), which casts the body.
    fun getData(): Call<Any> = getCatalogue() as Call<Any>

    /**
     * Returns the same Call that convert builds, only retyped. The cast converts nothing, so the
     * body still arrives as a ResponseBody.
     */
    fun generate(request: TelroTorRequest): Call<Any> = convert(request) as Call<Any>
}
