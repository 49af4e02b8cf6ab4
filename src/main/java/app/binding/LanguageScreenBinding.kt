/*
 * Binds the language screen to a LanguagePresenter. The presenter's adapter fills the
 * RecyclerView, and its completeFirstOpenApp ObservableBoolean decides whether the left image
 * shows. The left and right images act as back and confirm buttons. Confirm saves the chosen code,
 * applies its Locale, clears KEY_OPEN_FIRST_CLICK, opens OnboardingActivity and finishes the
 * current screens. Bits: 0x1 = completeFirstOpenApp changed, 0x2 = presenter replaced, 0x4 = full
 * invalidate. All of them are read and cleared by executeBindings under synchronized(this).
 */
package app.binding

import android.content.Intent
import android.content.res.Configuration
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.boarding.OnboardingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.language.LanguageActivity
import callback.ClickHandler
import callback.ClickListener
import app.base.BasePresenter
import app.language.LanguageAdapter
import app.language.LanguagePresenter
import app.util.Prefs
import java.util.Locale

/**
 * Slots 6, 1, 2 and 5 are handed to ButtonsBarBinding as the ad frame, the left and right images
 * and the ad container.
 */
class LanguageScreenBinding private constructor(
    view: View, bindings: Array<Any?>
) : ButtonsBarBinding(
    null, view, bindings[6] as FrameLayout, bindings[1] as AppCompatImageView,
    bindings[2] as AppCompatImageView, bindings[5] as RelativeLayout
), ClickHandler {
    var dirtyFlags: Long = -1

    val languageRecyclerView: androidx.recyclerview.widget.RecyclerView

    val selectClickListener: ClickListener

    val startClickListener: ClickListener

    /**
     * Seven slots are mapped, and slots 4 to 6 are found through VIEW_ID_INDEX.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_ID_INDEX))

    init {
        val rlTop: RelativeLayout = bindings[4] as RelativeLayout
        this.imageLeft.setTag(null)
        this.imageRight.setTag(null)
        val root = bindings[0] as ConstraintLayout
        root.setTag(null)
        this.languageRecyclerView = bindings[3] as androidx.recyclerview.widget.RecyclerView
        this.languageRecyclerView.setTag(null)

        view.setTag(R.id.dataBinding, this)
        // Listener id 1 (left image) and id 2 (right image) choose the branch in onClick.
        selectClickListener = ClickListener(1,0, this)
        startClickListener = ClickListener(2,0, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone triggers all three updates in executeBindings, because it lies inside
            // masks 0x4, 0x6 and 0x7.
            dirtyFlags = 0x4L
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
        // Only variable id 5, the presenter, is handled.
        if (5 == variableId) {
            viewModel = (variable as LanguagePresenter?)
            synchronized(this) {
                // Bit 0x2 falls in masks 0x6 and 0x7, so a new presenter refreshes both the
                // adapter and the visibility.
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(5)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCompleteFirstOpenApp(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelCompleteFirstOpenApp(
        ViewModelCompleteFirstOpenApp: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 (whole value changed) marks the flag dirty.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun onClick(i: Int) {
        // The back branch finishes the presenter's activity without the canClick gate.
        if (i == 1) {
            var comp = viewModel
            comp?.let {
                it.activity.finish()
            }
        } else if (i == 2) {
            viewModel?.let { comp ->
                if (BasePresenter.canClick()) {
                    val mainActivity = comp.activity
                    // If the code is empty, the Locale falls back to "en", but the empty code is
                    // still what gets saved. Example: "" is saved and Locale("en") is applied.
                    val selectedLangCode = comp.currentLanguage
                    Prefs.getInstance()
                    Prefs.saveString("language_key", selectedLangCode)
                    val newLocale = Locale(selectedLangCode.ifEmpty { "en" })
                    // This changes the process-wide default Locale, not just this screen.
                    Locale.setDefault(newLocale)
                    val newConfiguration = Configuration(mainActivity.getResources().getConfiguration())
                    newConfiguration.setLocale(newLocale)
                    newConfiguration.setLayoutDirection(newLocale)
                    mainActivity.createConfigurationContext(newConfiguration)

                    // Update preferences
                    val base = comp.view as LanguageActivity
                    Prefs.getInstance()
                    Prefs.saveBoolean("KEY_OPEN_FIRST_CLICK", false)
                    val intent = Intent(base, OnboardingActivity::class.java)
                    base.startActivity(intent)
                    // Closes this activity and those below it sharing its affinity, leaving the
                    // newly started onboarding screen.
                    base.finishAffinity()
                }
            }
        }
    }
    override fun executeBindings() {
        var langAdaptor: LanguageAdapter? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var completeFirstOpenAppNot = false
        val liveDataViewModelCompleteFirstOpenApp: ObservableBoolean?
        var imageLeftVisibility = 0
        val viewModel = this.viewModel

        if (dirtyFlags and 0x7L != 0L) {
            // The adapter is re-read only when the presenter changed or on a full invalidate, not
            // when only the boolean flipped.
            if (dirtyFlags and 0x6L != 0L) {
                langAdaptor = viewModel?.adapter
            }
            liveDataViewModelCompleteFirstOpenApp = viewModel?.completeFirstOpenApp
            // Re-points observer id 0 at the current ObservableBoolean, so later changes reach
            // onFieldChange.
            updateRegistration(0, liveDataViewModelCompleteFirstOpenApp)
            // A missing presenter or field counts as false.
            val completeFirstOpenApp = liveDataViewModelCompleteFirstOpenApp?.get() ?: false
            completeFirstOpenAppNot = !completeFirstOpenApp
            if (dirtyFlags and 0x7L != 0L) {
                if (completeFirstOpenAppNot) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x08L
                }
            }
            // The value 0 is View.VISIBLE. Example: if completeFirstOpenApp is true the image
            // becomes INVISIBLE, and if it is false or missing the image shows.
            imageLeftVisibility =
                if (completeFirstOpenAppNot) 0 else View.INVISIBLE
        }

        // Click listeners are attached only on a full invalidate.
        if (dirtyFlags and 0x4L != 0L) {
            val mainActivityLanguage = imageLeft
            mainActivityLanguage.setOnClickListener(selectClickListener)
            val savedLanguageCopy = imageRight
            savedLanguageCopy.setOnClickListener(startClickListener)
        }
        if (dirtyFlags and 0x7L != 0L) {
            this.imageLeft.setVisibility(imageLeftVisibility)
        }
        if (dirtyFlags and 0x6L != 0L) {
            // A null presenter sets a null adapter, which empties the list.
            languageRecyclerView.adapter = langAdaptor
        }
    }


    companion object {
        /**
         * Maps layout ids to slots 4 to 6, which the constructors read.
         */
        val VIEW_ID_INDEX = SparseIntArray().apply {
            put(R.id.rlTop, 4)
            put(R.id.native_language, 5)
            put(R.id.fr_native_ads, 6)
        }
    }
}
