package app.drawing.trace

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import app.listener.SeekListener
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace.DrawingTraceActivity
import kotlinx.coroutines.coroutineScope

class DrawingTracePresenter(
    mActivity: AppCompatActivity,
    mView: TraceHost
) : BasePresenter<TraceHost>(mActivity, mView) {

    val seekBarListener: SeekListener = SeekListener(mView, 1)

    /** The sticker's lock, which the lock button flips. */
    lateinit var lockStatus: ObservableBoolean
    /** The seek bar's progress. */
    lateinit var progress: ObservableInt

    /** Lays the chosen picture, on its white frame, on the screen's sticker view. */
    suspend fun loadData() = coroutineScope {
        LoadStickerCoroutine(view as DrawingTraceActivity, this).load()
    }



    /**
     * Replaces both observables, so bindings on earlier instances stop updating.
     */
    override fun onInit() {
        lockStatus = ObservableBoolean(false)
        progress = ObservableInt(0)

        Prefs.getInstance()
        // Each call raises the stored "int_count_your_draw" value by one.
        val currentCount = Prefs.getInt(0, "int_count_your_draw")
        Prefs.getInstance()
        Prefs.saveInt("int_count_your_draw", currentCount + 1)
    }


}
