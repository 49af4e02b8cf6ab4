/*
 * Binds the onboarding screen to its PagerViewModel. titleText shows a next or start label chosen
 * from the model's currentPage, and a click on it either advances the pager or leaves the screen.
 * setVariable and onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears those bits, registers currentPage again as observable slot 0 and refreshes the
 * label. The init block ends with invalidateAll(), so the first pass also attaches the click
 * listener.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.boarding.OnboardingActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import onboarding.AdDismissCallback
import onboarding.PagerViewModel
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.BasePresenter
import app.util.AdConfig
import callback.ClickHandler
import callback.ClickListener
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager

/**
 * Slots 0 to 3 of the bindings array are views the layout tags for binding, and slots 4 to 10 come
 * from sViewsWithIds. By that table counterText is the R.id.tvTitle view and subtitleText the
 * R.id.tvDes view, while titleText is tagged slot 1.
 */
class ActivityOnboardingBindingImpl private constructor(view: View, bindings: Array<Any?>): ActivityOnboardingBinding(null, view, bindings[2] as FrameLayout, bindings[8] as DotsIndicator, bindings[10] as RelativeLayout, bindings[1] as TextView, bindings[7] as TextView, bindings[6] as TextView, bindings[9] as View, bindings[4] as ViewPager2), ClickHandler {
    /**
     * Bits: 1 currentPage changed, 2 viewModel replaced, 4 first bind from invalidateAll(). Mask 7 rereads the
     * label on any of them.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mCallback: ClickListener

    /**
     * 11 is the size of the bindings array, one past the highest slot in sViewsWithIds, which is
     * 10.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply { put(R.id.vpOnBoarding, 4);put(R.id.iv, 5);put(R.id.tvTitle, 6);put(R.id.tvDes, 7);put(R.id.indicator, 8);put(R.id.vTrans, 9);put(R.id.rl_native, 10) }
    }

    init {
        // View that the base binding keeps no field for
        bindings[5] as AppCompatImageView
        container.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // Slot 3 may be null, and then validate is not called.
        bindings[3]?.let{ NativeAdLoadingBinding.validate(it as View) }
        titleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The id passed here reaches onClick, which ignores it because titleText is the only view
        // given this listener.
        mCallback = ClickListener(1, 0, this)
        // This must come after mCallback is assigned, since the pass it requests sets that
        // listener on titleText.
        invalidateAll()
    }

    /**
     * Ignored with no viewModel, or when BasePresenter.canClick() is false. On the last item of
     * listItemBoarding the screen is left: through the intro interstitial when every condition
     * holds, otherwise through openNextScreen. An empty list never matches, so the page just
     * advances.
     */
    override fun onClick(i: Int): Unit {
        val model = viewModel
        if(model != null) {
            if(BasePresenter.canClick()) {
                val current = model.currentPage.get()
                val items = model.listItemBoarding
                // For example, with 4 items the last index is 3: a click on page 3 leaves the
                // screen, and clicks on pages 0 to 2 advance.
                if(current == items.size - 1) {
                    val activity = model.view as OnboardingActivity
                    // The interstitial is used only when all four hold: a network connection, ad
                    // consent, canShowAds() from AdConfig's mode handler, and the interIntro
                    // switch.
                    if(activity.isNetworkConnected() && ConsentManager.getInstance(activity).canRequestAds() && AdConfig.modeHandler.canShowAds() && AdConfig.interIntro) {
                        val callback = AdDismissCallback(activity, 0)
                        AdManager.getInstance().loadAndShowInterstitial(activity, activity.getString(R.string.inter_intro), callback)
                    }
                    else {
                        activity.openNextScreen()
                    }
                }
                else {
                    // The page index goes up by one. The pager then scrolls there with animation,
                    // reading the index back from the activity's PagerViewModel.
                    model.currentPage.set(model.currentPage.get() + 1)
                    // notifyChange fires the observers again even after set(). This binding's slot
                    // 0 observer then sets bit 1, so the label is worked out again.
                    model.currentPage.notifyChange()
                    val activity = model.view as OnboardingActivity
                    val binding = activity.mBinding as ActivityOnboardingBinding
                    val page = activity.presenter.currentPage.get()
                    binding.pager.setCurrentItem(page, true)
                }
            }
        }
        
    }

    override fun executeBindings(): Unit {
        var dirtyFlags = 0L
        var currentPage: ObservableInt? = null
        var notLast = false
        var label: String? = null
        // Flags are copied and cleared under the lock, so bits set while this pass runs are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = viewModel
        if((dirtyFlags and 7L) != 0L) {
            if(model != null) {
                currentPage = model.currentPage
            }
            
            // Registering on every pass follows the current model's currentPage. With no model,
            // null is passed, which drops the observation of slot 0.
            updateRegistration(0, currentPage)
            // Example: page 2 gives "next" and page 3 gives "start". With no viewModel the page
            // counts as 0.
            notLast = (currentPage?.get() ?: 0) != 3
            if((dirtyFlags and 7L) != 0L) {
                if(notLast) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                else {
                    dirtyFlags = dirtyFlags or 8L
                }
                
            }
            
            label = if(notLast) {
                titleText.getResources().getString(R.string.next)
            }
            else {
                titleText.getResources().getString(R.string.start)
            }
            
        }
        
        // 4 comes only from invalidateAll(), so the click listener is set once.
        if((dirtyFlags and 4L) != 0L) {
            titleText.setOnClickListener(mCallback)
        }
        
        if((dirtyFlags and 7L) != 0L) {
            TextViewBindingAdapter.setText(titleText, label)
        }
        
    }

    /**
     * Slot 0 is the currentPage passed to updateRegistration(0, ...) in executeBindings(). Only objectId 0 marks it and returns
     * true.
     */
    override fun onFieldChange(i: Int, o: Any?, objectId: Int): Boolean {
        when(i) {
            0 -> {
                if(objectId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                        return true
                    }
                }
                
            }
            else -> {
            }
        }
        
        return false
    }

    /**
     * Only variable 5, the PagerViewModel, is accepted; other ids return false.
     */
    override fun setVariable(variableId: Int, o: Any?): Boolean {
        if(5 == variableId) {
            viewModel = o as PagerViewModel?
            synchronized(this) {
                // Bit 2 falls within mask 7, so the next pass reads the new model's page and picks
                // its label.
                mDirtyFlags = mDirtyFlags or 2
            }
            notifyPropertyChanged(5)
            requestRebind()
            return true
        }
        
        return false
    }

    override fun invalidateAll(): Unit {
        synchronized(this) {
            // This assigns rather than ORs: any earlier bits are replaced by 4, which on its own
            // passes mask 7 and the bit 4 check, so every update in executeBindings runs.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // This is true from construction, because init sets bit 4, until a pass clears the
            // flags. Later field or model changes make it true again.
            return if(mDirtyFlags != 0L) true else false
        }
        
    }
}
