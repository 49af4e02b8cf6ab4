package app.drawing

import camera.CaptureException
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import java.io.File

class SaveErrorHandler(
    val owner: DrawingPresenter,
    val file: File
) {
    /**
     * Every capture error, whatever its kind, ends in onSaveFailed on the drawing activity.
     */
    fun onError(exception: CaptureException) {
        (owner.mView as DrawingActivity).onSaveFailed()
    }
}
