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

    val viewHelper: SeekListener = SeekListener(mView, 1)

    lateinit var observableFlag: ObservableBoolean
    lateinit var observableCount: ObservableInt

    // The names the binding reads: the lock and the seek bar's progress.
    val lockStatus: ObservableBoolean get() = observableFlag
    val progress: ObservableInt get() = observableCount

    /** Lays the chosen picture, on its white frame, on the screen's sticker view. */
    suspend fun loadData() = coroutineScope {
        LoadStickerCoroutine(view as DrawingTraceActivity, this).load()
    }



    /**
     * Replaces both observables, so bindings on earlier instances stop updating.
     */
    override fun onInit() {
        observableFlag = ObservableBoolean(false)
        observableCount = ObservableInt(0)
        val flag1 = ObservableBoolean(true)
        val flag2 = ObservableBoolean(false)

        Prefs.getInstance()
        // Each call raises the stored "int_count_your_draw" value by one.
        val currentCount = Prefs.getInt(0, "int_count_your_draw")
        Prefs.getInstance()
        Prefs.saveInt("int_count_your_draw", currentCount + 1)
    }


}
