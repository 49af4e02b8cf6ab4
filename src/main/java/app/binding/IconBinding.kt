/*
 * Binds one row's image to an OnBoardingModel. Setting variable 4 stores the model and schedules a
 * pass, and executeBindings then sets the image from the model's iconRs. Nothing is observed, so
 * onFieldChange never marks a change.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.base.AdapterBinder
import onboarding.OnBoardingModel
import com.ar.privivik.anime.drawsketch.picture.paper.R

class IconBinding private constructor(view: View, bindings: Array<Any?>) : PlainViewBinding(view,
    bindings[1] as AppCompatImageView, null) {

  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 2, null, null))

  /**
   * Bit 2 means a new model and bit 8 a full pass, and mask 10 covers both. init's invalidateAll
   * replaces the -1 start with 8.
   */
  var dirtyFlags = -1L

  /** The row's AdapterBinder (variable 5). */
  var adapterBinder: AdapterBinder? = null

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun executeBindings() {
    val flags: Long
    var icon: Int? = null
    synchronized(this) {
      flags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    var int = 0
    val onBoardingModel = this.viewModel as OnBoardingModel?
    if (flags and 10 != 0L) {
      if (onBoardingModel != null) {
        icon = onBoardingModel.iconRs
      }
      // With no model or a null iconRs the id stays 0. For example, a null model still passes 0 to
      // setImageResource.
      int = icon ?: 0
    }
    if (flags and 10 != 0L) {
      try {
        (card as AppCompatImageView).setImageResource(int)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 8
    }
    requestRebind()
  }

  override fun setVariable(localFieldId: Int, variableId: Any?): Boolean {
    when (localFieldId) {
      // Stored without setting a bit or requesting a rebind, so the next pass does not read it.
      5 ->
        this.adapterBinder = variableId as AdapterBinder?

      4 -> {
        this.viewModel = variableId as OnBoardingModel?
        synchronized(this) {
          this.dirtyFlags = this.dirtyFlags or 2
        }
        notifyPropertyChanged(4)
        requestRebind()
      }

      3 ->
        variableId as Int

      else ->         return false
    }
    return true
  }

  override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
    return false
  }

  init {
    (card as AppCompatImageView).setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }
}
