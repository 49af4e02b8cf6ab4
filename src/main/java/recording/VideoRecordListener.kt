/*
 * Recording callback of the drawing screen: both outcomes stop the presenter's count-up timer,
 * then either report the saved file or reset the record and camera states.
 */
package recording

import app.drawing.DrawingPresenter
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import java.io.File
import usecase.OutputResults
import usecase.RecordingCallback

/**
 * The end of a recording of the sketch screen (kind 1): the count-up timer stops; a saved video is
 * shown as saved (toast, my creations, media scan), a failed one leaves the screen ready to record
 * again.
 */
class VideoRecordListener(
    val kind: Int,
    val presenter: DrawingPresenter,
    val file: File,
) : RecordingCallback {
    override fun onVideoSaved(output: OutputResults) {
        presenter.countUpTimer.cancel()
        (presenter.view as DrawingActivity).showSaveResult(file, true)
    }

    /**
     * On error only the flags change, videoStatus off and cameraStatus on; no file is reported and
     * code, message and cause are not shown.
     */
    override fun onError(code: Int, message: String, cause: Throwable?) {
        presenter.countUpTimer.cancel()
        presenter.videoStatus.set(false)
        presenter.cameraStatus.set(true)
    }
}
