/*
 * Binds the home screen to a ProfilePresenter. The presenter's yourDraw and spendTime
 * ObservableFields fill the headline and body text views held by DualTextAdBinding, and a click on
 * the draw container opens MyCreationActivity. setVariable and onFieldChange only set dirty bits
 * and request a rebind. executeBindings reads and clears the bits, moves its observers onto the
 * current fields and writes the texts. Bits: 1 = yourDraw changed, 2 = spendTime changed, 4 =
 * presenter replaced, 8 = full invalidate.
 */
package app.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.creation.MyCreationActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickHandler
import callback.ClickListener
import app.base.BasePresenter
import app.home.ProfilePresenter
import app.home.ProfileFragment

/**
 * The loading sub-binding is built only when slot 5 holds a view; otherwise null is passed to the
 * superclass.
 */
class HomeScreenBinding private constructor(
    view: View, bindings: Array<Any?>
) : DualTextAdBinding(
    null, view, bindings[4] as FrameLayout, bindings[12] as RelativeLayout,
    if (bindings[5] != null) NativeAdLoadingBinding.bind(bindings[5] as View) else null,
    bindings[1] as AppCompatTextView, bindings[2] as AppCompatTextView
), ClickHandler {
    var dirtyFlags: Long = -1

    val drawContainer: FrameLayout

    val drawClickListener: ClickListener

    /**
     * Thirteen slots are mapped, and slots 5 to 12 are located through VIEW_ID_INDEX.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, VIEW_ID_INDEX))

    init {
        val gl = bindings[6] as Guideline
        val titleCountDraw: AppCompatTextView = bindings[7] as AppCompatTextView
        val titleCountTime: AppCompatTextView = bindings[9] as AppCompatTextView
        val tvGallery: AppCompatTextView = bindings[11] as AppCompatTextView
        this.frameContainer.setTag(null)
        val cardGallery: CardView = bindings[10] as CardView
        val cardTime: CardView = bindings[8] as CardView
        val root = bindings[0] as ConstraintLayout
        root.setTag(null)
        // Slot 3 must hold a FrameLayout, because a null slot fails at the !! operator.
        this.drawContainer = bindings[3]?.run { this as FrameLayout }
            ?.apply { setTag(null) }!!
        this.adHeadline.setTag(null)
        this.adBody.setTag(null)

        view.setTag(R.id.dataBinding, this)

        drawClickListener = ClickListener(1,0, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns 8, so a full invalidate alone drives the listener and, through masks 13
            // and 14, both texts.
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 5, the presenter, is accepted, and anything else returns false.
        if (5 == variableId) {
            viewModel = (variable as ProfilePresenter?)
            synchronized(this) {
                // Bit 4 is part of both mask 13 (1|4|8) and mask 14 (2|4|8), so a new presenter
                // refreshes both texts in one pass.
                dirtyFlags = dirtyFlags or 4
            }
            notifyPropertyChanged(5)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onClick(id: Int) {
        var comp = viewModel
        var act: HomeActivity
        var intent: Intent
        comp?.let {
            // Without a presenter, or when canClick refuses, the click is ignored.
            if (BasePresenter.canClick()) {
                // The cast assumes the handler's view is a ProfileFragment whose activity is a
                // HomeActivity; anything else throws ClassCastException.
                act = (it.view as ProfileFragment).mActivity as HomeActivity
                intent = Intent(act, MyCreationActivity::class.java)
                intent.putExtra("IS_FROM_MAIN", true)
                // The intent carries IS_FROM_MAIN=true and is started through the activity's
                // permissionLauncher, not through startActivity.
                act.permissionLauncher.launch(intent)
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local id 0 is yourDraw and id 1 is spendTime, the same ids passed to updateRegistration
        // in executeBindings.
        when (localFieldId) {
            0 -> {
                return onChangeYourDraw(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeSpendTime(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeYourDraw(e: ObservableField<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the text dirty and returns true. Other property ids are ignored and
        // return false.
        var refInstance = fieldId == 0
        if (refInstance) {
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
        }
        return refInstance
    }

    private fun onChangeSpendTime(e: ObservableField<*>?, fieldId: Int): Boolean {
        var refInstance = fieldId == 0
        if (refInstance) {
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
        }
        return refInstance
    }

    override fun executeBindings() {
        var yourDrawc: String? = null
        var spendTimec: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val compHomeScreen = viewModel
        // Mask 13 reads yourDraw when that field changed, the presenter changed or everything was
        // invalidated. Example: setVariable leaves flags 4, and 4 and 13 = 4, so it is read.
        if (dirtyFlags and 13L != 0L) {
            val entityYourDraw = compHomeScreen?.yourDraw
            // This moves the listener for local id 0 to the current field, or drops it when there
            // is none, so later set() calls arrive through onFieldChange.
            updateRegistration(0, entityYourDraw)
            entityYourDraw?.let {
                // With no presenter or field, yourDrawc stays null and the headline text is
                // cleared.
                yourDrawc = it.get()
            }
        }
        if (dirtyFlags and 14L != 0L) {
            val entitySpendTime = compHomeScreen?.spendTime
            updateRegistration(1, entitySpendTime)
            entitySpendTime?.let {
                spendTimec = it.get()
            }
        }
        if (dirtyFlags and 8L != 0L) {
            // The listener is attached only on a full invalidate, because it never changes
            // afterwards.
            drawContainer.setOnClickListener(drawClickListener)
        }
        if (dirtyFlags and 13L != 0L) {
            TextViewBindingAdapter.setText(adHeadline, yourDrawc)
        }
        if (dirtyFlags and 14L != 0L) {
            TextViewBindingAdapter.setText(adBody, spendTimec)
        }
    }

    companion object {
        /**
         * Maps layout ids to binding slots, and the constructor and init read views at these
         * indices.
         */
        val VIEW_ID_INDEX = SparseIntArray().apply {
            put(R.id.shNative, 5)
            put(R.id.gl, 6)
            put(R.id.titleCountDraw, 7)
            put(R.id.cardTime, 8)
            put(R.id.titleCountTime, 9)
            put(R.id.cardGallery, 10)
            put(R.id.tvGallery, 11)
            put(R.id.rlNative, 12)
        }
    }
}
