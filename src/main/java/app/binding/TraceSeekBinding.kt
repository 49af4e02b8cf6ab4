/*
 * Binds a tracing screen's presenter to a seek bar and two image buttons. The seek bar follows the
 * presenter's progress and listener, the second image shows a lock icon, and clicks either go back
 * or toggle the sticker lock. Observable changes, setViewModel and invalidateAll set bits in
 * mDirtyFlags under a lock, and executeBindings snapshots and clears them, then refreshes only the
 * views whose mask overlaps the snapshot. updateRegistration ties lockStatus and progress to
 * onFieldChange slots 0 and 1.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener
import app.drawing.trace.DrawingTracePresenter
import app.listener.SeekListener
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.drawing_trace.DrawingTraceActivity
import com.ar.privivik.anime.drawsketch.picture.paper.widget.sticker.StickerView
import androidx.core.content.ContextCompat

class TraceSeekBinding : ActivityDrawingTraceBinding, ClickHandler {
    // bit 0: lockStatus, bit 1: progress, bit 2: view model, bit 3: full rebind
    @JvmField
    var mDirtyFlags: Long = -0x1

    @JvmField
    val mboundView1: SeekBar
    @JvmField
    val mStepOneListener: ClickListener
    @JvmField
    val mStepTwoListener: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, VIEW_IDS))

    /**
     * Slots 0 to 4 are tagged views whose tags are cleared below, and slots 5 to 7 come from the
     * VIEW_IDS lookup.
     */
    private constructor(view: View, bindings: Array<Any?>) : super(null, view, bindings[4] as FrameLayout, bindings[2] as AppCompatImageView, bindings[3] as AppCompatImageView, bindings[7] as RelativeLayout, bindings[5] as View, bindings[6] as StickerView) {
        container.setTag(null)
        imageOne.setTag(null)
        imageTwo.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.mboundView1 = bindings[1] as SeekBar
        this.mboundView1.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Ids 1 and 2 match the two branches in onClick.
        this.mStepOneListener = ClickListener(1, 0, this)
        this.mStepTwoListener = ClickListener(2, 0, this)
        invalidateAll()
    }

    /**
     * With no presenter set, both clicks do nothing.
     */
    override fun onClick(i: Int) {
        if (i == 1) {
            val handler = viewModel
            if (handler != null) {
                (handler.view as DrawingTraceActivity).onBackPressedDispatcher.onBackPressed()
            }
        } else if (i == 2) {
            val handler = viewModel
            if (handler != null) {
                // Flipping lockStatus reaches onFieldChange slot 0, which sets bit 0 so the next
                // pass swaps the icon; the sticker view is given the new value directly and
                // redrawn.
                handler.lockStatus.set(!handler.lockStatus.get())
                (handler.view as DrawingTraceActivity).mBinding.let {
                    it as ActivityDrawingTraceBinding
                    it.stickerView.apply {
                        locked = handler.lockStatus.get()
                        invalidate()
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var drawable: Drawable?
        val locked: Int
        var safeUnbox = 0
        var dirtyFlags: Long
        val listener: SeekListener?
        synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            dirtyFlags = flags
        }
        val handler = this.viewModel
        // Mask 0xf means any bit; when none is set, drawable and listener stay null, and their own
        // masks fail too, so neither is applied.
        if ((dirtyFlags and 0xfL) != 0L) {
            // Mask 0xd is lockStatus, view model or full rebind. Registering slot 0 again keeps
            // the observer on the current presenter, and a null presenter gives locked 0.
            if ((dirtyFlags and 0xdL) != 0L) {
                val observableBoolean: ObservableBoolean? = handler?.lockStatus
                updateRegistration(0, observableBoolean)
                locked = if (observableBoolean != null && observableBoolean.get()) 1 else 0
                if ((dirtyFlags and 0xdL) != 0L) {
                    dirtyFlags = if (locked != 0) dirtyFlags or 32L else dirtyFlags or 16L
                }
                // For example, locked 1 selects ic_un_lock and locked 0 selects ic_locked.
                drawable = ContextCompat.getDrawable(this.imageTwo.context, if (locked != 0) R.drawable.ic_un_lock else R.drawable.ic_locked)
            } else {
                drawable = null
            }
            // Mask 0xe is progress, view model or full rebind; with no presenter or no field,
            // safeUnbox stays 0.
            if ((dirtyFlags and 0xeL) != 0L) {
                val observableInt: ObservableInt? = handler?.progress
                updateRegistration(1, observableInt)
                if (observableInt != null) {
                    safeUnbox = observableInt.get()
                }
            }
            listener = if ((dirtyFlags and 0xcL) != 0L && handler != null) handler.seekBarListener else null
        } else {
            drawable = null
            listener = null
        }
        // The click listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags and 8L) != 0L) {
            this.imageOne.setOnClickListener(this.mStepOneListener)
            this.imageTwo.setOnClickListener(this.mStepTwoListener)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            this.imageTwo.setImageDrawable(drawable)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            this.mboundView1.setOnSeekBarChangeListener(listener)
        }
        // Progress is written only when it differs; e.g. 40 on both sides skips the write.
        if ((dirtyFlags and 0xeL) != 0L && safeUnbox != this.mboundView1.progress) {
            this.mboundView1.progress = safeUnbox
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Slot 0 is lockStatus and slot 1 is progress, as registered in executeBindings; other slots
     * report no change.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i != 0) {
            return if (i != 1) false else onChangeObservableCount(obj as ObservableInt?, i2)
        }
        return onChangeObservableFlag(obj as ObservableBoolean?, i2)
    }

    private fun onChangeObservableCount(observableInt: ObservableInt?, i: Int): Boolean {
        // Only a change reported with field id 0 marks the binding dirty.
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        return true
    }

    private fun onChangeObservableFlag(observableBoolean: ObservableBoolean?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        return true
    }

    /**
     * Only variable id 5, the presenter, is handled here.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (5 != i) {
            return false
        }
        setViewModel(obj as DrawingTracePresenter?)
        return true
    }

    private fun setViewModel(drawingTracePresenter: DrawingTracePresenter?) {
        this.viewModel = drawingTracePresenter
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    /**
     * Maps untagged view ids to their slots 5 to 7 in the mapBindings array.
     */
    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray()

        init {
            VIEW_IDS.put(R.id.shimmer, 5)
            VIEW_IDS.put(R.id.sticker_view, 6)
            VIEW_IDS.put(R.id.rlBanner, 7)
        }
    }
}
