/*
 * A LinearLayoutManager that hands smooth scrolling to SpeedySmoothScroller instead of the stock
 * scroller.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scroller.SpeedySmoothScroller

class SpeedyLinearLayoutManager : LinearLayoutManager {
    /**
     * Builds a horizontal, non-reversed layout with no context, for code that creates the manager
     * directly.
     */
    constructor() : super(null, HORIZONTAL, false)
    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Position and state come straight from RecyclerView. The scroller takes its context from the
     * RecyclerView because the no-argument constructor passes none.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = SpeedySmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
