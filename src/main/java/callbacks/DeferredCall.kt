/*
 * Runs one deferred action, chosen by a type code, on a receiver with a single int argument. Code
 * 0 reports a position to a PositionCallback. Code 4 removes an item from an ItemAdapter, 5
 * smooth-scrolls a RecyclerView and 6 applies an audio focus change to an AudioFocusListener's
 * manager. Codes 1 to 3 call into ad SDK classes, and any other code treats the receiver as a
 * SideSheetBehavior. The receiver is cast to whatever its code expects, so a mismatched pair
 * throws ClassCastException when run.
 */
package callbacks

import android.media.AudioManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemAdapter
import audio.AudioFocusListener
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior
import handlers.PositionCallback

class DeferredCall(
    private val arg: Int,
    private val type: Int,
    private val receiver: Any,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> (receiver as PositionCallback).onPosition(arg)
            1 -> com.applovin.impl.adview.a_2.f(receiver as com.applovin.impl.adview.a_2, arg)
            2 -> com.applovin.impl.sdk.f_2.b(receiver as com.applovin.impl.sdk.f_2.a_2, arg)
            3 -> MaxAdPlacer.a(receiver as MaxAdPlacer, arg)
            4 -> removeElement(receiver as ItemAdapter<*>, arg)
            5 -> (receiver as RecyclerView).smoothScrollToPosition(arg)
            6 -> {
                // An audio focus change.
                val manager = (receiver as AudioFocusListener).manager
                // Both transient losses end in command 0 and focus state 2, except a duckable loss
                // whose content type is not 1.
                if (arg == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK || arg == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    // A duckable loss goes on to pause only when content type is 1. Otherwise it
                    // sets state 3 and stops here.
                    if (arg != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        val attributes = manager.audioAttributes
                        if (attributes == null || attributes.contentType != 1) {
                            manager.setFocusState(3)
                            return
                        }
                    }
                    manager.executePlayerCommand(0)
                    manager.setFocusState(2)
                } else if (arg == AudioManager.AUDIOFOCUS_LOSS) {
                    // A permanent loss sends command -1 before giving up focus.
                    manager.executePlayerCommand(-1)
                    manager.abandonAudioFocus()
                } else if (arg == AudioManager.AUDIOFOCUS_GAIN) {
                    // On gain, state 1 is set before command 1 resumes playback.
                    manager.setFocusState(1)
                    manager.executePlayerCommand(1)
                } else {
                    // Any other focus code only logs a warning and changes nothing.
                    app.util.Outlines.logWarning("Unknown focus change type: ", arg, "AudioFocusManager")
                }
            }
            else -> (receiver as SideSheetBehavior<*>)
                .viewRef.get()?.let {
                    // Settles only while the behavior's view reference still holds a view;
                    // otherwise nothing happens.
                    receiver.startSettling(it, false, arg)
                }
        }
    }

    /**
     * The adapter's items must be a MutableList. The range count is computed after the removal,
     * from the shrunken list.
     */
    private fun removeElement(receiver: ItemAdapter<*>, position: Int) {
        (receiver.items as MutableList<*>).removeAt(position)
        receiver.notifyItemRemoved(position)
        receiver.notifyItemRangeChanged(position, receiver.items!!.size - 1 - position)
    }
}
