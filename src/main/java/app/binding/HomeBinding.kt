/*
 * Binds the home screen's views to a ViewPagerPresenter and turns three view clicks into screen
 * launches. The presenter arrives through setVariable. executeBindings then reads four observables
 * from it and registers each one in its own slot, so a later change comes back through
 * onFieldChange as a dirty bit. Only the views whose bits are set get written. Click listeners are
 * attached on a full pass and call back into onClick, which reaches HomeActivity through the
 * presenter's view. Every read or change of dirtyFlags after the field's initial value is made
 * while holding a lock on this binding.
 */
package app.binding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.setting.SettingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.tutorialuse.TutorialActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.widget.WidgetActivity
import androidx.databinding.adapters.TextViewBindingAdapter
import app.home.ViewPagerPresenter
import app.home.bottombar.BottomAdapter
import app.market.ListFragmentAdapter
import app.base.BasePresenter
import callback.ClickHandler
import callback.ClickListener

class HomeBinding private constructor(view: View, bindings: Array<Any?>) : ViewPagerScreenBinding(null, view,
  bindings[7] as FrameLayout, bindings[6] as RecyclerView, bindings[3] as AppCompatImageView,
  bindings[2] as AppCompatImageView, bindings[4] as LottieAnimationView, bindings[8] as View,
  bindings[1] as AppCompatTextView, bindings[5] as ViewPager2), ClickHandler {

  /**
   * mapBindings fills nine slots. The root ConstraintLayout lands in slot 0, and the shimmer view
   * is found by id and placed in slot 8. The private constructor casts slots 1 to 8 onto the
   * parent's view fields.
   */
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIdIndexes))

  companion object {
    val viewIdIndexes: SparseIntArray

    init {
      viewIdIndexes = SparseIntArray()
      viewIdIndexes.put(R.id.shimmer, 8)
    }
  }

  /**
   * Bits 1, 2, 4 and 8 mean titleHome, pagerAdapter, currentTab and mAdapterBottomHome changed.
   * Bit 16 means a new presenter, and bit 32 means a full pass. The -1 start is replaced with 32
   * by invalidateAll in init, before any bind runs.
   */
  var dirtyFlags = -1L

  val widgetClickListener: ClickListener
  val settingClickListener: ClickListener
  val tutorialClickListener: ClickListener

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  /**
   * The bits are copied and cleared under the lock before anything is read. A change that arrives
   * during the pass therefore sets fresh bits and is handled by the next pass instead of being
   * lost.
   */
  override fun executeBindings() {
    val flags: Long
    var title: String? = null
    val viewPagerAdapter: ListFragmentAdapter?
    val bottomAdapter: BottomAdapter?
    synchronized(this) {
      flags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val viewModel: ViewPagerPresenter? = this.viewModel
    // 63 covers all six bits, and every mask below lies inside it. When it misses, no later write
    // runs either, so the defaults set in the final else never reach a view.
    val bits = flags and 63
    // The page index read from currentTab().
    var pageIndex: Int
    if (bits != 0L) {
      var observableField: ObservableField<String>? = null
      // 49 is bits 32, 16 and 1: a full pass, a new presenter or a title change. With flags 1,
      // masks 50, 52 and 56 all miss, so the title is the only view rewritten.
      if (flags and 49 != 0L) {
        if (viewModel != null) {
          observableField = viewModel.titleHome
        }
        // Slots 0–3 match onFieldChange's localFieldId cases, so each observable's change sets only its own
        // bit.
        updateRegistration(0, observableField)
        if (observableField != null) {
          title = observableField.get()
        }
      }
      var pagerAdapter: ObservableField<ListFragmentAdapter>?
      var adapter: ListFragmentAdapter? = null
      if (flags and 50 != 0L) {
        if (viewModel != null) {
          pagerAdapter = viewModel.pagerAdapter
        } else {
          pagerAdapter = null
        }
        // Registering null clears this slot's earlier registration, so a former presenter's field
        // can no longer set bit 2.
        updateRegistration(1, pagerAdapter)
        if (pagerAdapter != null) {
          adapter = pagerAdapter.get()
        }
      }
      var currentPage = 0
      if (flags and 52 != 0L) {
        var observableInt: ObservableInt?
        if (viewModel != null) {
          observableInt = viewModel.currentTab()
        } else {
          observableInt = null
        }
        updateRegistration(2, observableInt)
        if (observableInt != null) {
          currentPage = observableInt.get()
        }
      }
      if (flags and 56 != 0L) {
        var observableField2: ObservableField<BottomAdapter>?
        if (viewModel != null) {
          observableField2 = viewModel.mAdapterBottomHome
        } else {
          observableField2 = null
        }
        updateRegistration(3, observableField2)
        if (observableField2 != null) {
          bottomAdapter = observableField2.get()
          pageIndex = currentPage
          viewPagerAdapter = adapter
        } else {
          pageIndex = currentPage
          bottomAdapter = null
          viewPagerAdapter = adapter
        }
      } else {
        pageIndex = currentPage
        bottomAdapter = null
        viewPagerAdapter = adapter
      }
    } else {
      pageIndex = 0
      bottomAdapter = null
      viewPagerAdapter = null
    }
    if (flags and 56 != 0L) {
      this.recyclerList.adapter = bottomAdapter
    }
    // Bit 32 comes from invalidateAll, so listeners are attached on full passes. The lottie view
    // opens the widget screen, nextButton opens settings and backButton opens the tutorial, using
    // the ids given in init.
    if (flags and 32 != 0L) {
      this.backButton.setOnClickListener(this.tutorialClickListener)
      this.nextButton.setOnClickListener(this.settingClickListener)
      this.lottieAnimation.setOnClickListener(this.widgetClickListener)
      try {
        // Turns off swiping, so the page shown follows the currentTab value written below rather
        // than user drags.
        this.pager.setUserInputEnabled(false)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    if (flags and 49 != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title)
    }
    if (flags and 50 != 0L) {
      this.pager.adapter = viewPagerAdapter
    }
    if (flags and 52 != 0L) {
      try {
        this.pager.setCurrentItem(pageIndex, false)
      } catch (e2: Exception) {
        e2.printStackTrace()
      }
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Assigns 32 outright instead of ORing it in, which drops pending bits. Since 32 lies in
      // every mask, the next pass rereads everything anyway.
      this.dirtyFlags = 32
    }
    requestRebind()
  }

  /**
   * localFieldId is the slot given to updateRegistration. A true return makes the framework
   * schedule a rebind, and unknown slots return false.
   */
  override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return getTitleHome(
          any as ObservableField<*>?,
          fieldId
      )
      1 -> return getPagerAdapter(any as ObservableField<*>?, fieldId)
      2 -> return getObservableInt(
          any as ObservableInt?,
          fieldId
      )
      3 -> return getMAdapterBottomHome(
          any as ObservableField<*>?,
          fieldId
      )
      else -> return false
    }
  }

  /**
   * The parameter named localFieldId carries the observable's field id. Only 0 counts as a change;
   * any other id returns false and sets no bit. The three handlers below work the same way, with
   * bits 2, 4 and 8.
   */
  private fun getTitleHome(observableField: ObservableField<*>?, localFieldId: Int): Boolean {
    if (localFieldId != 0) {
      return false
    }
    synchronized(this) {
      this.dirtyFlags = this.dirtyFlags or 1
    }
    return true
  }

  private fun getPagerAdapter(observableField: ObservableField<*>?, localFieldId: Int): Boolean {
    if (localFieldId != 0) {
      return false
    }
    synchronized(this) {
      this.dirtyFlags = this.dirtyFlags or 2
    }
    return true
  }

  private fun getObservableInt(observableInt: ObservableInt?, localFieldId: Int): Boolean {
    if (localFieldId != 0) {
      return false
    }
    synchronized(this) {
      this.dirtyFlags = this.dirtyFlags or 4
    }
    return true
  }

  private fun getMAdapterBottomHome(observableField: ObservableField<*>?, localFieldId: Int): Boolean {
    if (localFieldId != 0) {
      return false
    }
    synchronized(this) {
      this.dirtyFlags = this.dirtyFlags or 8
    }
    return true
  }

  override fun setVariable(localFieldId: Int, any: Any?): Boolean {
    // Only variable 5 is accepted. Bit 16 lies in masks 49, 50, 52 and 56, so a new presenter
    // makes all four observables be re-read and re-registered.
    if (5 == localFieldId) {
      this.viewModel = any as ViewPagerPresenter?
      synchronized(this) {
        this.dirtyFlags = this.dirtyFlags or 16
      }
      notifyPropertyChanged(5)
      requestRebind()
      return true
    }
    return false
  }

  /**
   * These ids follow the listeners built in init: 1 settings, 2 tutorial, 3 widget. Each one is
   * throttled by canClick() and launches through permissionLauncher, so HomeActivity receives the
   * result.
   */
  override fun onClick(paramInt: Int) {
    if (paramInt == 1) {
      val lifecycleViewModel = this.viewModel
      // canClick is not called when there is no presenter. The cast throws unless the presenter's
      // view is a HomeActivity.
      if (lifecycleViewModel != null && BasePresenter.canClick()) {
        val activity = lifecycleViewModel.view as HomeActivity
        activity.permissionLauncher.launch(Intent(activity, SettingActivity::class.java))
      }
      return
    }
    if (paramInt == 2) {
      val lifecycleViewModel2 = this.viewModel
      if (lifecycleViewModel2 != null && BasePresenter.canClick()) {
        val activity = lifecycleViewModel2.view as HomeActivity
        activity.permissionLauncher.launch(Intent(activity, TutorialActivity::class.java))
      }
      return
    }
    if (paramInt == 3) {
      val lifecycleViewModel3 = this.viewModel
      if (lifecycleViewModel3 != null && BasePresenter.canClick()) {
        val activity = lifecycleViewModel3.view as HomeActivity
        activity.permissionLauncher.launch(Intent(activity, WidgetActivity::class.java))
      }
    }
  }

  init {
    this.frameContainer.tag = null
    this.recyclerList.tag = null
    this.backButton.tag = null
    this.nextButton.tag = null
    this.lottieAnimation.tag = null
    (bindings[0] as ConstraintLayout).tag = null
    this.titleText.tag = null
    this.pager.tag = null
    view.setTag(R.id.dataBinding, this)
    this.widgetClickListener = ClickListener(3, 0, this)
    this.settingClickListener = ClickListener(1, 0, this)
    this.tutorialClickListener = ClickListener(2, 0, this)
    // Runs last, once the three listeners exist, because the full pass it schedules attaches them.
    invalidateAll()
  }
}
