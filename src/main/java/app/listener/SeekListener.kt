/*
 * Applies a seek bar's value to whichever drawing screen hosts it. The value is stored in that
 * screen's presenter and set as the sticker drawable's alpha.
 */
package app.listener

import android.widget.SeekBar
import app.drawing.DrawingPresenter
import app.drawing.trace.DrawingTracePresenter
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing.DrawingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace.DrawingTraceActivity

/**
 * The opacity seek bar of the drawing screens: the bar's value (0 to 255) becomes the presenter's
 * progress and the sticker picture's alpha. The host is the screen (DrawingActivity or
 * DrawingTraceActivity); the second argument is the drawing presenter or the trace's kind.
 */
class SeekListener(val host: Any?, val owner: Any?) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Any other host type falls through with no effect. For the trace screen the presenter
        // comes from the host, and owner is not read.
        when (host) {
            is DrawingActivity -> {
                (owner as DrawingPresenter).progress.set(progress)
                host.stickerDrawable?.drawable?.alpha = progress
                // The new alpha shows on screen only after the sticker view is invalidated and
                // redrawn. A null sticker drawable skips the alpha, but the view is still
                // invalidated.
                host.mBinding.sticker.invalidate()
            }
            is DrawingTraceActivity -> {
                (host.presenter as DrawingTracePresenter).progress.set(progress)
                host.stickerDrawable?.drawable?.alpha = progress
                host.mBinding.stickerView.invalidate()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
