// Stand-in for ExoPlayer's PlayerView: a surface the attached player (com.google.android.exoplayer2
// .ExoPlayer) draws its video on.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val surfaceView = SurfaceView(context)

    init {
        // The surface fills the frame and there are no controls or aspect-ratio frame as in
        // ExoPlayer's PlayerView, so the video is stretched.
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player?.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player?.setDisplay(null)
            }
        })
    }

    var player: ExoPlayer? = null
        set(value) {
            field?.setDisplay(null)
            field = value
            if (surfaceView.holder.surface?.isValid == true) value?.setDisplay(surfaceView.holder)
        }
}
