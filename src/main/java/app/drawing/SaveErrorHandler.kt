/*
 * Receives the result of saving a captured photo and reports it to the drawing screen. A failure
 * goes to onSaveFailed, while success clears isSaving and shows the saved file.
 */
package app.drawing

import camera.CaptureException
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import java.io.File
import usecase.ImageSavedCallback
import usecase.OutputResults

class SaveErrorHandler(
    val owner: DrawingPresenter,
    val file: File
) : ImageSavedCallback {
    override fun onError(exception: CaptureException) {
        (owner.view as DrawingActivity).onSaveFailed()
    }

    /** The photo is in its file: the screen shows it as saved. */
    override fun onImageSaved(output: OutputResults) {
        owner.isSaving.set(false)
        (owner.view as DrawingActivity).showSaveResult(file, false)
    }
}
