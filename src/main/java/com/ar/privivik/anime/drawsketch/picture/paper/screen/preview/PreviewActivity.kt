package com.ar.privivik.anime.drawsketch.picture.paper.screen.preview

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import app.binding.PreviewControlsBinding
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.BR
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.gson.JsonParser
import preview.ActivityHolder
import app.player.PlayerViewModel

/**
 * Shows one creation of My creations: a photo, or a video with play/pause, 5 s back and forward and
 * a position bar. Extras: KEY_INTENT_PREVIEW (the creation as JSON) and KEY_INTENT_PREVIEW_PATH
 * (its file). Going back marks the return (IS_BACK_PREVIEW) and counts it (KEY_INCREASE_COUNT_BACK),
 * which My creations reads to offer the rating dialog.
 */
class PreviewActivity : BaseActivity<PreviewControlsBinding, PlayerViewModel>(), ActivityHolder {
    var player: ExoPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            updateSeekBar()
            handler.postDelayed(this, 500L)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_preview

    override fun initData() {
        presenter = PlayerViewModel(this, this)
        mBinding.setVariable(BR.viewModel, presenter)
        val path = intent.getStringExtra("KEY_INTENT_PREVIEW_PATH") ?: ""
        val item = JsonParser.parseString(intent.getStringExtra("KEY_INTENT_PREVIEW") ?: "{}").asJsonObject
        presenter.title.set(item.get("nameFile")?.asString ?: "")
        presenter.subtitle.set(item.get("timeSaveFile")?.asString ?: "")
        if (item.get("isVideo")?.asBoolean == true) {
            mBinding.favoriteButton.visibility = View.GONE
            player = ExoPlayer().apply {
                onEnded = { presenter.isPlaying.set(false) }
                setMediaPath(path)
            }
            mBinding.playerView.player = player
            mBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) player?.seekTo(5, progress.toLong())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) = updateSeekBar()
            })
            presenter.isPlaying.set(true)
            player?.setPlaying(true)
            handler.post(ticker)
        } else {
            mBinding.playerView.visibility = View.GONE
            mBinding.rootLayout.visibility = View.GONE
            mBinding.favoriteButton.setImageBitmap(BitmapFactory.decodeFile(path))
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Prefs.getInstance().saveBoolean("IS_BACK_PREVIEW", true)
                Prefs.saveInt("KEY_INCREASE_COUNT_BACK", Prefs.getInt(1, "KEY_INCREASE_COUNT_BACK") + 1)
                finish()
            }
        })
    }

    /** Shows the player's position on the bar and as "position / duration". */
    fun updateSeekBar() {
        val player = player ?: return
        val duration = player.getDuration()
        val position = player.getCurrentPosition().coerceIn(0L, duration)
        mBinding.progressBar.max = duration.toInt()
        mBinding.progressBar.progress = position.toInt()
        presenter.time.set(formatTime(position) + " / " + formatTime(duration))
    }

    private fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        return if (seconds >= 3600) {
            String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.isPlaying.set(false)
        player?.setPlaying(false)
    }

    override fun onDestroy() {
        handler.removeCallbacks(ticker)
        player?.release()
        player = null
        super.onDestroy()
    }
}
