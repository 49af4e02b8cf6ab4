/*
 * Binds one checked flag to a shimmer placeholder: while unchecked the shimmer runs and is
 * visible, and once checked it stops and leaves the layout. Setters and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits
 * in one step and updates the view only when the checked bit or the full-rebind bit is present.
 */
package app.binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerBinding : CheckableBindingBase {
    // bit 0: checked, bit 2: full rebind
    @JvmField
    var mDirtyFlags: Long = -0x1
    @JvmField
    val shimmerView: ShimmerFrameLayout

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, null))

    private constructor(view: View, bindings: Array<Any?>) : super(view, null) {
        (bindings[0] as LinearLayout).setTag(null)
        shimmerView = bindings[1] as ShimmerFrameLayout
        shimmerView.apply { setTag(null) }
        (bindings[2] as LinearLayout).setTag(null)
        bindings[3]?.let { t -> com.google.firebase.messaging.u_2.a(t as View) }
        bindings[4]?.let { t -> com.google.firebase.messaging.u_2.a(t as View) }
        bindings[5]?.let { t -> com.google.firebase.messaging.u_2.a(t as View) }
        bindings[6]?.let { t -> com.google.firebase.messaging.u_2.a(t as View) }
        bindings[7]?.let { t -> com.google.firebase.messaging.u_2.a(t as View) }
        bindings[8]?.let { t -> com.google.firebase.messaging.u_2.a(t as View) }
        bindings[9]?.let { t -> com.google.firebase.messaging.u_2.a(t as View) }
        bindings[10]?.let { t -> com.google.firebase.messaging.u_2.a(t as View) }
        bindings[11]?.let { t -> com.google.firebase.messaging.u_2.a(t as View) }
        // Tagging the root with this binding comes before invalidateAll, which swaps the initial
        // all-ones flags for the full-rebind bit alone, so the first pass applies the current
        // checked value.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val sVar: Boolean
        var dirtyFlags: Long
        // Copying and clearing under the same lock the setters use means a change that arrives
        // during this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        sVar = this.checked
        // Mask 5 is bit 0 or bit 2; e.g. flags 1 after setChecked(true) stop the shimmer and hide
        // it, while flags 4 with checked false start it and show it.
        if ((dirtyFlags and 5L) != 0L) {
            if (sVar) {
                shimmerView.stopShimmer()
                shimmerView.setVisibility(View.GONE)
            } else {
                shimmerView.startShimmer()
                shimmerView.visibility = View.VISIBLE
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    /**
     * Id 6 goes to setChecked and id 7 returns true without changing any state; any other id
     * returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (6 == i) {
            setChecked(obj as Boolean)
        } else {
            if (7 != i) {
                return false
            }

            val p = obj as Int
        }
        return true
    }

    override fun setChecked(p: Boolean) {
        checked = p
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }
}
