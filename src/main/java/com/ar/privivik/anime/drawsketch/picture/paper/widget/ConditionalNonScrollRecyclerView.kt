/*
 * A RecyclerView that its owner can stop from claiming touch gestures, so taps and drags reach its
 * children instead.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that stops intercepting touch events while vertical scrolling is disabled.
 */
class ConditionalNonScrollRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    /**
     * Defaults to true, so the view behaves like a plain RecyclerView until it is switched off.
     */
    private var verticalScrollEnabled = true
    fun setVerticalScrollEnabled(verticalScrollEnabled: Boolean) {
        this.verticalScrollEnabled = verticalScrollEnabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Short-circuits to false without calling super, so the view never claims the gesture
        // while disabled.
        return verticalScrollEnabled && super.onInterceptTouchEvent(ev)
    }
}
