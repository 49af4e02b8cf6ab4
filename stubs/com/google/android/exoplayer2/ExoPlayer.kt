// Stand-in for ExoPlayer (the player the preview screen drives) over the platform's MediaPlayer: it
// plays a file, follows play/pause (setPlaying), seeks (seekTo with ExoPlayer's seek command first)
// and reports position and duration. A file it cannot play leaves it at 0.
package com.google.android.exoplayer2

import android.media.MediaPlayer
import android.view.SurfaceHolder

class ExoPlayer {
    private val mediaPlayer = MediaPlayer()
    private var prepared = false
    private var playWhenReady = false

    /** Called when playback reaches the end. */
    var onEnded: (() -> Unit)? = null

    init {
        mediaPlayer.setOnPreparedListener {
            prepared = true
            if (playWhenReady) it.start()
        }
        mediaPlayer.setOnCompletionListener {
            playWhenReady = false
            onEnded?.invoke()
        }
        // Errors are swallowed and position reads 0, whereas ExoPlayer reports errors through
        // onPlayerError.
        mediaPlayer.setOnErrorListener { _, _, _ ->
            prepared = false
            true
        }
    }

    fun setMediaPath(path: String) {
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // Not playable: it stays at 0.
        }
    }

    fun setDisplay(holder: SurfaceHolder?) {
        try {
            mediaPlayer.setDisplay(holder)
        } catch (e: Exception) {
            // No surface to show it on.
        }
    }

    fun setPlaying(playing: Boolean) {
        playWhenReady = playing
        if (!prepared) return
        if (playing) mediaPlayer.start() else if (mediaPlayer.isPlaying) mediaPlayer.pause()
    }

    fun getCurrentPosition(): Long = if (prepared) mediaPlayer.currentPosition.toLong() else 0L

    /**
     * Gives 0 while the duration is unknown, whereas ExoPlayer gives C.TIME_UNSET.
     */
    fun getDuration(): Long = if (prepared) mediaPlayer.duration.toLong().coerceAtLeast(0L) else 0L

    /** [command] is ExoPlayer's seek command (5: within the current item); the position is clamped. */
    fun seekTo(command: Int, positionMs: Long) {
        if (prepared) mediaPlayer.seekTo(positionMs.coerceIn(0L, getDuration()).toInt())
    }

    fun release() {
        prepared = false
        mediaPlayer.release()
    }
}
