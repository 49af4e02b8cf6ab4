/*
 * Serves two Retrofit calls, picked by mode, and casts target and extra to different types in
 * each. Mode 0 expects a Continuation<Boolean> target and a SplashPresenter extra. It always
 * resumes with true, on success or failure, and starts the favorites sync only for a non-empty
 * list body. Any other mode expects a ViewResultPresenter target and a Ref.ObjectRef<String>
 * extra. A decodable image body is shown and then compressed on the IO dispatcher. A failed call,
 * an unsuccessful response or an undecodable body instead stores the extra's string under "base64"
 * and calls onRequestFailed.
 */
package app.splash

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.util.Prefs
import app.viewresult.image.CompressBitmapCoroutine
import app.viewresult.image.ViewResultPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class ResultCallback(val mode: Int, val target: Any, val extra: Any) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (mode) {
            0 -> {
                (target as Continuation<Boolean>).resume(true)
            }
            else -> {
                Prefs.getInstance().saveString("base64", (extra as Ref.ObjectRef<String>).element)
                (target as ViewResultPresenter).view.onRequestFailed()
            }
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (mode) {
            0 -> {
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body() as List<*>
                    if (body.size > 0) {
                        // The sync runs in its own IO scope and is not joined, so the continuation
                        // below resumes before the sync finishes.
                        CoroutineScope(Dispatchers.IO).launch {
                            ResultLoadCoroutine(extra as SplashPresenter, response).invokeSuspend(this)
                        }
                    }
                }
                (target as Continuation<Boolean>).resume(true)
            }
            else -> {
                if (response.isSuccessful) {
                    // A body that cannot be decoded gives null and falls through to the failure
                    // path below.
                    val bitmap: Bitmap? =
                        BitmapFactory.decodeStream((response.body() as ResponseBody?)?.byteStream())
                    if (bitmap != null) {
                        val presenter = target as ViewResultPresenter
                        presenter.view.showBitmap(bitmap)
                        CoroutineScope(Dispatchers.IO).launch {
                            CompressBitmapCoroutine(bitmap, presenter).compress()
                        }
                        return
                    }
                    Prefs.getInstance().saveString("base64", (extra as Ref.ObjectRef<String>).element)
                    (target as ViewResultPresenter).view.onRequestFailed()
                    return
                }
                Prefs.getInstance().saveString("base64", (extra as Ref.ObjectRef<String>).element)
                (target as ViewResultPresenter).view.onRequestFailed()
            }
        }
    }

}
