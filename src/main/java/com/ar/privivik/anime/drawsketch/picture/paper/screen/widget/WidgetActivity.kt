package com.ar.privivik.anime.drawsketch.picture.paper.screen.widget

import android.util.Log
import app.base.BaseActivity
import app.binding.WidgetBinding
import app.widget.WidgetHost
import app.widget.WidgetPinPresenter
import com.ar.privivik.anime.drawsketch.picture.paper.R

class WidgetActivity : BaseActivity(), WidgetHost {
    /**
     * Stays 0 until the first pause, so the first onResume sees a gap of the whole epoch time and
     * never matches.
     */
    var lastPauseTime: Long = 0

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        val currentTime = System.currentTimeMillis()
        val pauseDuration = currentTime - lastPauseTime

        // Kiểm tra nếu thời gian giữa pause và resume không quá 190ms
        if (pauseDuration <= 190 && (presenter as WidgetPinPresenter).pinRequested) {
            Log.d("2tdp", "onResume: go help")
        }
    }

    override val layoutId2: Int
        get() = R.layout.activity_widget

    override fun initData() {
        presenter = WidgetPinPresenter(this, this)
        (binding as WidgetBinding).viewModel = presenter as WidgetPinPresenter?
    }
}
