/*
 * Binds the result screen's views to a ViewResultPresenter passed as variable 5. showNewStyle is
 * the only observable, registered in slot 0 and read on each pass that touches it. A full pass
 * attaches the click listeners. onClick maps each listener id to an action on the
 * ViewResultActivity reached through the presenter's view.
 */
package app.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.viewresult.image.ViewResultPresenter
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.tutorialuse.TutorialActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import app.base.BasePresenter
import callback.ClickHandler
import callback.ClickListener

/**
 * Shows either the card pair or the label, based on the presenter's showNewStyle, and sends five
 * buttons through onClick.
 */
class ViewResultBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : CardBindingBase(null, view, bindings[4] as CardView,
    bindings[8] as FrameLayout, bindings[1] as AppCompatImageView, bindings[2] as AppCompatImageView,
    bindings[10] as AppCompatImageView, bindings[14] as RelativeLayout, bindings[9]?.let { NativeAdLoadingBinding.bind(it as View) }, bindings[3] as TextView), ClickHandler {

  // mapBindings fills fifteen slots, and slots 9 to 14 are found by view id. When slot 9 is null,
  // the ad-loading binding passed to the parent is null too.
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 15, null, viewIdIndexes))

    companion object {
    val viewIdIndexes: SparseIntArray = SparseIntArray()

    init {

      viewIdIndexes.put(R.id.shNative, 9)
      viewIdIndexes.put(R.id.imgResult, 10)
      viewIdIndexes.put(R.id.flBtn, 11)
      viewIdIndexes.put(R.id.icSketch, 12)
      viewIdIndexes.put(R.id.icTrace, 13)
      viewIdIndexes.put(R.id.rlNative, 14)
    }
  }

  // Bits: 1 showNewStyle changed, 2 presenter set, 4 full pass, and mask 7 covers all three.
  // init's invalidateAll replaces the -1 start with 4.
  var dirtyFlags = -1L
  val btnNew: RelativeLayout
  val cardAd: CardView
  val btnOpen: RelativeLayout

  val sketchClickListener: ClickListener
  val tutorialClickListener: ClickListener
  val shareClickListener: ClickListener
  val saveClickListener: ClickListener
  val closeClickListener: ClickListener

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun executeBindings() {
    var flags: Long
    val visibility: Int
    var visibility2 = 0
    synchronized(this) {
      flags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val viewModel = this.viewModel
    // This value is never written, since the visibility write below needs the same bits.
    if (flags and 7 == 0L) {
      visibility = 0
    } else {
      var showNewStyle: ObservableBoolean? = null
      if (viewModel != null) {
        showNewStyle = viewModel.showNewStyle
      }
      // Slot 0 matches onFieldChange's localFieldId 0, so a change to this observable sets bit 1.
      updateRegistration(0, showNewStyle)
      var isShown = false
      if (showNewStyle != null) {
        isShown = showNewStyle.get()
      }
      flags = flags or (if (!isShown) 64L else 32L)
      flags = flags or (if (isShown) 16L else 8L)
      // Example: showNewStyle true gives card and cardAd 0 (VISIBLE) and the label 8 (GONE). False
      // or a null presenter gives the reverse.
      visibility2 = when (isShown) {
        true -> 8
        else -> 0
      }
      visibility = (if (isShown) 0 else 8)
    }
    if (flags and 7 != 0L) {
      this.card.visibility = visibility
      this.cardAd.visibility = visibility
      this.label.visibility = visibility2
    }
    // Bit 4 comes from invalidateAll, so listeners are attached on full passes. iconOne gets id 1,
    // iconTwo id 2, btnNew id 4, btnOpen id 5 and the label id 3.
    if (flags and 4 != 0L) {
      this.iconOne.setOnClickListener(this.closeClickListener)
      this.iconTwo.setOnClickListener(this.tutorialClickListener)
      this.btnNew.setOnClickListener(this.sketchClickListener)
      this.btnOpen.setOnClickListener(this.shareClickListener)
      this.label.setOnClickListener(this.saveClickListener)
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 4
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
    if (localFieldId == 0) {
      // A true return makes the framework rebind. Slot 0 is the only slot this class registers, so
      // any other slot returns false.
      return getShowNewStyle(any as ObservableBoolean?, fieldId)
    }
    return false
  }

  private fun getShowNewStyle(observableField: ObservableBoolean?, localFieldId: Int): Boolean {
    // Only field id 0 of the observable counts as a change and sets bit 1.
    if (localFieldId != 0) {
      return false
    }
    synchronized(this) {
      this.dirtyFlags = this.dirtyFlags or 1
    }
    return true
  }

  override fun setVariable(localFieldId: Int, any: Any?): Boolean {
    // Bit 2 makes the next pass re-read and re-register showNewStyle from the new presenter.
    if (5 == localFieldId) {
      this.viewModel = any as ViewResultPresenter?
      synchronized(this) {
        this.dirtyFlags = this.dirtyFlags or 2
      }
      notifyPropertyChanged(5)
      requestRebind()
      return true
    }
    return false
  }

    override fun onClick(paramInt: Int) {
        if (paramInt == 1) {
            val viewModel = this.viewModel
            // Id 1 skips the canClick throttle, unlike ids 2 to 5, and navigates with false.
            if (viewModel != null) {
                (viewModel.view as ViewResultActivity).navigate(false)
            }
            return
        }

        if (paramInt == 2) {
            val viewModel = this.viewModel
            if (viewModel != null && BasePresenter.canClick()) {
                val activity = viewModel.view as ViewResultActivity
                // Started with startActivity rather than a result launcher, so nothing comes back
                // to this screen.
                activity.startActivity(Intent(activity, TutorialActivity::class.java))
            }
            return
        }

        if (paramInt == 3) {
            val viewModel = this.viewModel
            if (viewModel != null && BasePresenter.canClick()) {
                (viewModel.view as ViewResultActivity).navigate(true)
            }
            return
        }

        if (paramInt == 4) {
            val viewModel = this.viewModel
            if (viewModel != null && BasePresenter.canClick()) {
                // Ids 4 and 5 set taskType to 0 and 1 before navigate(true). Id 3 navigates with
                // taskType left as it was.
                viewModel.taskType = 0
                (viewModel.view as ViewResultActivity).navigate(true)
            }
            return
        }

        if (paramInt == 5) {
            val viewModel = this.viewModel
            if (viewModel != null && BasePresenter.canClick()) {
                viewModel.taskType = 1
                (viewModel.view as ViewResultActivity).navigate(true)
            }
        }
    }

  init {
    this.card.tag = null
    this.container.tag = null
    this.iconOne.tag = null
    this.iconTwo.tag = null
    (bindings[0] as ConstraintLayout).tag = null
    // These three views are cast from slots 5 to 7 here instead of being passed to the parent
    // constructor.
    this.btnNew = bindings[5] as RelativeLayout
    this.btnNew.tag = null
    this.cardAd = bindings[6] as CardView
    this.cardAd.tag = null
    this.btnOpen = bindings[7] as RelativeLayout
    this.btnOpen.tag = null
    this.label.tag = null
    view.setTag(R.id.dataBinding, this)
    this.sketchClickListener = ClickListener(4, 0, this)
    this.tutorialClickListener = ClickListener(2, 0, this)
    this.shareClickListener = ClickListener(5, 0, this)
    this.saveClickListener = ClickListener(3, 0, this)
    this.closeClickListener = ClickListener(1, 0, this)
    // Called last, once all five listeners exist, because the full pass it schedules attaches
    // them.
    invalidateAll()
  }

}
