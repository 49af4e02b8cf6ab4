/*
 * Binds the preview player screen's views to a PlayerViewModel and routes its four button clicks
 * to PreviewActivity. Views come from one mapped array of 12 slots, and each button's
 * ClickListener carries an id that onClick switches on. Time, subtitle, title and the play/pause
 * icon follow observable fields in the view model. A pendingFlags bit mask, always read and
 * written under the instance lock, records what changed: onFieldChange, setVariable and
 * invalidateAll set bits, and executeBindings takes a snapshot of the mask, clears it and
 * refreshes only the views whose bits are set.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.preview.PreviewActivity
import com.google.android.exoplayer2.ui.PlayerView
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickHandler
import callback.ClickListener
import preview.ActivityHolder
import app.player.PlayerViewModel
import androidx.core.content.ContextCompat

/**
 * Passes mapped slots to the superclass by index; per viewIdMap, slot 8 is the player view, 9 is
 * the preview image, 10 is the bottom layout and 11 is the sound seek bar.
 */
class PreviewControlsBinding(
    rootView: View
) : PlayerScreenBinding(
    null,
    rootView,
    Companion.bindViews(rootView)[10] as ConstraintLayout,
    Companion.bindViews(rootView)[1] as AppCompatImageView,
    Companion.bindViews(rootView)[7] as AppCompatImageView,
    Companion.bindViews(rootView)[5] as AppCompatImageView,
    Companion.bindViews(rootView)[6] as AppCompatImageView,
    Companion.bindViews(rootView)[9] as AppCompatImageView,
    Companion.bindViews(rootView)[8] as PlayerView,
    Companion.bindViews(rootView)[11] as SeekBar,
    Companion.bindViews(rootView)[4] as AppCompatTextView,
    Companion.bindViews(rootView)[3] as AppCompatTextView,
    Companion.bindViews(rootView)[2] as AppCompatTextView
), ClickHandler {

    /**
     * Each listener's first argument is the id that onClick receives: 1 for closeButton, 2 for
     * prevButton, 3 for shareButton and 4 for nextButton.
     */
    private val forwardListener: ClickListener
    private val muteListener: ClickListener
    private val rewindListener: ClickListener
    private val backListener: ClickListener
    /**
     * Bit 1 is time, 2 is isPlaying, 4 is subtitle, 8 is title, 0x10 is a new view model and 0x20
     * is a full rebind; -1 marks every bit pending until init calls invalidateAll.
     */
    private var pendingFlags: Long = -1L

    companion object {
        /**
         * Gives the slot index for each view id that mapBindings should place in the 12-slot
         * array; slots 0 to 7 are not set by this map.
         */
        private val viewIdMap: SparseIntArray?
        private fun bindViews(rootView: View): Array<Any?> {
            // Map the bound views under the root view
            return ViewDataBinding.mapBindings(null, rootView, 12, null, viewIdMap)
        }

        /**
         * Runs when the class loads, so the map is filled before any constructor call reaches
         * bindViews.
         */
        init {
            val sparseArray = SparseIntArray()
            sparseArray.put(R.id.player_view, 8)
            sparseArray.put(R.id.imv_preview, 9)
            sparseArray.put(R.id.cl_bottom, 10)
            sparseArray.put(R.id.sb_sound, 11)
            viewIdMap = sparseArray
        }
    }

    init {
        val viewArray = Companion.bindViews(rootView)
        // Slot 0 is the root ConstraintLayout.
        val container = viewArray[0] as ConstraintLayout

        container.tag = null
        closeButton.tag = null
        nextButton.tag = null
        prevButton.tag = null
        shareButton.tag = null
        titleText.tag = null
        subtitleText.tag = null
        timeText.tag = null

        // Stores this binding in the root view's dataBinding tag, so the binding can be looked up
        // from the view.
        rootView.setTag(R.id.dataBinding, this)
        forwardListener = ClickListener(4, 0, this)
        muteListener = ClickListener(2, 0, this)
        rewindListener = ClickListener(3, 0, this)
        backListener = ClickListener(1, 0, this)

        // Replaces the initial -1 with 0x20, so the first pass attaches the listeners and reads
        // every field.
        invalidateAll()
    }

    /**
     * Each branch does nothing while playerViewModel is null, and it reaches the activity by
     * casting the view model's view to PreviewActivity.
     */
    override fun onClick(index: Int) {
        when (index) {
            1 -> {
                // Back click
                playerViewModel?.let { viewModel ->
                    val activity = (viewModel.view as ActivityHolder) as PreviewActivity
                    activity.onBackPressed()
                }
            }
            2 -> {
                // Play/pause toggle
                playerViewModel?.let { viewModel ->
                    val activity = (viewModel.view as ActivityHolder) as PreviewActivity
                    val vm = activity.presenter as PlayerViewModel
                    // Flips isPlaying, for example from false to true, and the check below then
                    // reads the new value to start or stop the player.
                    vm.isPlaying.set(!(activity.presenter as PlayerViewModel).isPlaying.get())

                    if ((activity.presenter as PlayerViewModel).isPlaying.get()) {
                        activity.player?.setPlaying(true)
                    } else {
                        activity.player?.setPlaying(false)
                    }
                }
            }
            3 -> {
                // Rewind 5 seconds
                playerViewModel?.let { viewModel ->
                    val activity = (viewModel.view as ActivityHolder) as PreviewActivity
                    // Subtracts 5000 ms from the current position, for example 12000 becomes 7000.
                    val newPosition = activity.player!!.getCurrentPosition() - 5000L
                    activity.player?.let { it.seekTo(5, newPosition) }
                    // Updates the seek bar after the seek, so it shows the new position.
                    activity.updateSeekBar()
                }
            }
            4 -> {
                // Fast-forward 5 seconds
                playerViewModel?.let { viewModel ->
                    val activity = (viewModel.view as ActivityHolder) as PreviewActivity
                    // Adds 5000 ms, for example 12000 becomes 17000.
                    val newPosition = activity.player!!.getCurrentPosition() + 5000L
                    activity.player?.let { it.seekTo(5, newPosition) }
                    activity.updateSeekBar()
                }
            }
        }
    }

    override fun executeBindings() {
        var flags: Long
        var timeStr: String? = null
        var drawable: Drawable? = null
        var subtitleStr: String? = null
        var titleStr: String? = null

        // Takes the snapshot and clears it under the lock, so changes that arrive during this pass
        // are kept for the next one.
        synchronized(this) {
            flags = pendingFlags
            pendingFlags = 0L
        }

        val viewModel = playerViewModel

        // 0x3f covers bits 0 to 5, so the view model is read only when at least one data or rebind
        // bit is set.
        if ((0x3fL and flags) != 0L) {
            // 0x31 combines the time bit with 0x10 and 0x20, so time is also re-read for a new
            // view model or a full rebind; the same pattern holds for the other masks.
            if ((flags and 0x31L) != 0L) {
                val refTime = viewModel?.time
                // Registers the field in slot 0, so a later change to time calls onFieldChange
                // with index 0.
                updateRegistration(0, refTime)
                timeStr = refTime?.get()
            }
            if ((flags and 0x32L) != 0L) {
                val isMuted = viewModel?.isPlaying
                updateRegistration(1, isMuted)
                val isMutedVal = isMuted?.get() == true
                if ((flags and 0x32L) != 0L) {
                    flags = flags or (if (isMutedVal) 128L else 64L)
                }
                // When isPlaying is true the button shows ic_play, and when it is false or the
                // view model is null it shows ic_pause.
                val resId = if (isMutedVal) R.drawable.ic_play else R.drawable.ic_pause
                drawable = ContextCompat.getDrawable(prevButton.context, resId)
            }
            if ((flags and 0x34L) != 0L) {
                val refSub = viewModel?.subtitle
                updateRegistration(2, refSub)
                subtitleStr = refSub?.get()
            }
            if ((flags and 0x38L) != 0L) {
                val refTitle = viewModel?.title
                updateRegistration(3, refTitle)
                titleStr = refTitle?.get()
            }
        }

        // Listeners are attached only on a full rebind; for example, flags of 0x02 alone just swap
        // the icon.
        if ((flags and 0x20L) != 0L) {
            closeButton.setOnClickListener(backListener)
            nextButton.setOnClickListener(forwardListener)
            prevButton.setOnClickListener(muteListener)
            shareButton.setOnClickListener(rewindListener)
        }
        if ((flags and 0x32L) != 0L) {
            prevButton.setImageDrawable(drawable)
        }
        if ((flags and 0x34L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitleStr)
        }
        if ((flags and 0x38L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleStr)
        }
        if ((flags and 0x31L) != 0L) {
            TextViewBindingAdapter.setText(timeText, timeStr)
        }
    }

    /**
     * Returns true while any bit is set, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return pendingFlags != 0L
        }
    }

    /**
     * Overwrites the mask instead of ORing into it; 0x20 is in every field mask, so the next pass
     * refreshes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * index is the registration slot from updateRegistration, and only field id 0 counts as a
     * change: slot 0 sets bit 1, 1 sets 2, 2 sets 4 and 3 sets 8; returning true requests a
     * rebind.
     */
    override fun onFieldChange(index: Int, data: Any?, field: Int): Boolean {
        when (index) {
            0 -> {
                if (field != 0) {
                    return false
                }
                synchronized(this) {
                    pendingFlags = pendingFlags or 1L
                }
                return true
            }
            1 -> {
                if (field != 0) {
                    return false
                }
                synchronized(this) {
                    pendingFlags = pendingFlags or 2L
                }
                return true
            }
            2 -> {
                if (field != 0) {
                    return false
                }
                synchronized(this) {
                    pendingFlags = pendingFlags or 4L
                }
                return true
            }
            3 -> {
                if (field != 0) {
                    return false
                }
                synchronized(this) {
                    pendingFlags = pendingFlags or 8L
                }
                return true
            }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 5 is accepted; any other id returns false and changes nothing.
        if (5 != variableId) {
            return false
        }
        playerViewModel = value as PlayerViewModel?
        synchronized(this) {
            // Bit 0x10 appears in all four field masks, so every view is re-read from the new
            // model; a null model leaves the texts null.
            pendingFlags = pendingFlags or 0x10L
        }
        notifyPropertyChanged(5)
        requestRebind()
        return true
    }
}
