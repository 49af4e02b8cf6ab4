/*
 * Fills the result screen with an image and picks the image's source from the saved task type. For
 * task 4 with an intent URI, it loads and size-caps the bitmap and shows it. It then encodes the
 * bitmap to base64 JPEG on an IO coroutine and enqueues a generate request, with a ResultCallback
 * that receives the base64 holder. In every other case it decodes the base64 string saved in Prefs
 * and shows it. Both paths start with showLoading and then either hide loading themselves or hand
 * off to the callback.
 */
package app.viewresult.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64
import androidx.databinding.ObservableBoolean
import api.ApiClient
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import app.splash.ResultCallback
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model.TelroTorRequest
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewResultPresenter(mActivity : AppCompatActivity, mView: ResultView) : BasePresenter<ResultView>(mActivity, mView){
    /** The task: 0 or 4 sketch over the camera, any other trace (the buttons set 0 and 1). */
    var taskType = 0
    /** Shows the sketch and trace buttons (else the one label that goes on as the task says). */
    val showNewStyle = ObservableBoolean(true)
    /**
     * Created only in onInit, so reading it before onInit throws.
     */
    lateinit var loading : ObservableBoolean

    @Throws(IOException::class)
    override fun onInit() {
        view as ViewResultActivity
        (view).showLoading()
        Prefs.getInstance()
        taskType = Prefs.getInt(0, "TASK_SKETCH_OR_TRACE")
        loading = ObservableBoolean(true)
        // Task 4 works on the image passed in the intent; without one, and for the others, on the
        // saved base64 image
        if(taskType == 4 && activity.intent?.data != null){
            if(activity.intent != null) {
                activity.intent.data?.let {
                    var bm = MediaStore.Images.Media.getBitmap(activity.contentResolver, it)
                    // Width is capped first, so 2560x1440 becomes 1280x720; height is capped only
                    // when width is within 1280, so 1000x4096 becomes 500x2048.
                    if (bm.width > 1280) {
                        bm = Bitmap.createScaledBitmap(bm, 1280, bm.height * 1280 / bm.width, true)
                    } else if (bm.height > 2048) {
                        bm = Bitmap.createScaledBitmap(bm, bm.width * 2048 / bm.height, 2048, true)
                    }
                    (view as ViewResultActivity).showBitmap(bm)

                    //Call API
                    CoroutineScope(Dispatchers.IO).launch {
                        // The string sits in a Ref.ObjectRef, and the same holder object is passed
                        // to ResultCallback.
                        val base64 = Ref.ObjectRef<String>()
                        base64.element = ""
                        try {
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            // Always quality 100, with no size-reducing loop as in
                            // CompressBitmapCoroutine.
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                            val bytes = byteArrayOutputStream.toByteArray()
                            base64.element = Base64.encodeToString(bytes, Base64.DEFAULT)
                            withContext(Dispatchers.IO) {
                                byteArrayOutputStream.close()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // An empty string means encoding failed, so no request is sent and loading
                        // is hidden here.
                        if(base64.element.isNotEmpty()){
                            val body = TelroTorRequest(base64.element)
                            val task = ApiClient.create("https://sketch-service.example/").generate(body)
                            task.enqueue(ResultCallback(1, this@ViewResultPresenter, base64))
                        } else{
                            (view as ViewResultActivity).hideLoading()
                        }

                    }

                }
            }

        }else{
            CoroutineScope(Dispatchers.IO).launch {
                // The Prefs read runs as a child async in the same IO scope, and await suspends
                // until it returns.
                val base64 : Deferred<String> = async {
                    Prefs.getString("base64", "")
                }

                // A bad or empty string makes decode throw or decodeByteArray return null; either
                // way nothing is shown, but loading is still hidden.
                val bitmap: Bitmap? = try {
                    val bytes = Base64.decode(base64.await(), Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (bitmap != null) {
                    // Only showBitmap is moved to the Main dispatcher; hideLoading below is called
                    // from the IO coroutine.
                    withContext(Dispatchers.Main) {
                        (view as ViewResultActivity).showBitmap(bitmap)
                    }
                }
                (view as ViewResultActivity).hideLoading()
            }
        }
    }
}
