/*
 * Binds a thirteen-view onboarding layout to an OnboardingViewModel and turns two text views into
 * pager controls. executeBindings registers the view model's size, currentPosition and
 * hideSecondary observables. Their changes reach onFieldChange, which sets bits in mDirtyFlags and
 * asks for another binding pass. Each pass rebuilds only the groups whose bits are set: title
 * text, subtitle visibility, visibility of the first two dots and the selected dot drawable.
 * Clicks return through onClick, which moves the position held by the hosting TutorialActivity's
 * presenter, scrolls its ViewPager2 and, after the last step, finishes the view model's activity.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewpager2.widget.ViewPager2
import callback.ClickHandler
import callback.ClickListener
import app.onboarding.OnboardingViewModel
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.tutorialuse.TutorialActivity
import androidx.core.content.ContextCompat

/**
 * Each slot of bindings is cast to the view type the base class expects, and slots 10 to 12 are
 * the ones located by id through sViewsWithIds. Changing the layout without changing these indexes
 * makes the casts throw ClassCastException.
 */
class OnboardingBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : PagerBindingBase(
    null,
    root,
    bindings[7] as TextView,
    bindings[1] as TextView,
    bindings[6] as AppCompatImageView,
    bindings[5] as AppCompatImageView,
    bindings[2] as AppCompatImageView,
    bindings[4] as AppCompatImageView,
    bindings[3] as AppCompatImageView,
    bindings[8] as FrameLayout,
    bindings[12] as RelativeLayout,
    bindings[10] as ViewPager2
),
    ClickHandler {

    /**
     * Bit 0x1 marks size, 0x2 currentPosition, 0x4 hideSecondary, 0x8 a newly set view model and
     * 0x10 a full rebind. It is read and written only under synchronized(this). The -1 start value
     * is replaced by 0x10 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1


    /**
     * mCallback1 carries id 1 and is attached to subtitleView, while mCallback2 carries id 2 and
     * goes on titleView. Each id selects the matching branch of onClick.
     */
    val mCallback1: ClickListener
    val mCallback2: ClickListener

    /**
     * Maps 13 view slots from the inflated root, the size the casts in the primary constructor
     * index into.
     */
    constructor(root: View) : this(
        root, ViewDataBinding.mapBindings(
            null, root, 13, null,
            sViewsWithIds
        )
    )

    init {
        val _llDot = bindings[11] as LinearLayoutCompat
        // Clears the tags the mapping step used to find these views.
        titleView.setTag(null)
        subtitleView.setTag(null)
        iconFirst.setTag(null)
        iconSecond.setTag(null)
        iconThird.setTag(null)
        iconFourth.setTag(null)
        iconFifth.setTag(null)
        adContainer.setTag(null)
        val _rootContainer = bindings[0] as ConstraintLayout
        _rootContainer.setTag(null)
        // Slot 9 is optional and is bound as a NativeAdLoadingBinding only when the layout
        // contains it.
        bindings[9]?.let {
            NativeAdLoadingBinding.bind(it as View)
        }
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this)

        // The first number is the id handed back to onClick when the listener fires.
        mCallback1 = ClickListener(1, 0, this)
        mCallback2 = ClickListener(2, 0, this)
        // Runs after both callbacks exist, because the first pass it triggers (flag 0x10) is what
        // attaches them to the views.
        invalidateAll()
    }

    /**
     * view is the callback id given to ClickListener, not a View.
     */
    override fun onClick(view: Int) {
        when (view) {
            1 -> {
                val model = viewModel
                if (model != null) {
                    // Casting view to TutorialActivity, its presenter to OnboardingViewModel and
                    // its mBinding to PagerBindingBase is required here; any other host type
                    // throws.
                    val owner = model.view
                    val activity = owner as TutorialActivity
                    val currentPosition =
                        (activity.presenter as OnboardingViewModel).currentPosition
                    val listItem =
                        (activity.presenter as OnboardingViewModel).listItem
                    // Jumps straight to the last item. For example, five items set position 4, and
                    // an empty list sets -1.
                    currentPosition.set(listItem.size - 1)
                    val pagerBinding = activity.mBinding as PagerBindingBase
                    val position =
                        (activity.presenter as OnboardingViewModel).currentPosition
                    // true asks ViewPager2 for a smooth scroll rather than an instant jump.
                    pagerBinding.pager.setCurrentItem(position.get(), true)
                }
            }

            2 -> {
                val model = viewModel
                if (model != null) {
                    val currentPosition = model.currentPosition
                    val size = model.size
                    // Finishes only when the position equals size, not size - 1. With size 5, a
                    // click at position 4 first moves to 5, and the next click finishes.
                    if (currentPosition.get() == size.get()) {
                        model.activity.finish()
                    }
                    else {
                        // Advances by one and pushes the change to observers so the dots and title
                        // rebind before the pager scrolls.
                        model.currentPosition.set(model.currentPosition.get() + 1)
                        model.currentPosition.notifyChange()
                        val activity =
                            model.view as TutorialActivity
                        val pagerBinding = activity.mBinding as PagerBindingBase
                        val position =
                            (activity.presenter as OnboardingViewModel).currentPosition
                        pagerBinding.pager.setCurrentItem(position.get(), true)
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var localMdirtyFlags: Long = 0
        // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
        // during this pass set fresh bits for the next one.
        synchronized(this) {
            localMdirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var androidxDatabindingObservableBooleanViewModelHideSecondary: ObservableBoolean? = null
        var androidxDatabindingObservableIntViewModelSize: ObservableInt? = null
        var androidxDatabindingObservableIntViewModelCurrentPosition: ObservableInt? = null
        var viewmodelIsPreviousBoolean: Boolean = false
        var iconFirstBackground: Drawable? = null
        var iconSecondBackground: Drawable? = null
        var iconThirdBackground: Drawable? = null
        var iconFourthBackground: Drawable? = null
        var iconFifthBackground: Drawable? = null
        var titleViewText: String? = null
        var viewmodelSizeInt: Int = 0
        var viewmodelSizeInt2Int3: Int = 0
        val localViewModel = viewModel
        // 0x1f is every input bit, so nothing below is computed when no input changed.
        if ((localMdirtyFlags and 0x1fL) != 0L) {
            // 0x1b covers size, position, a new view model and full rebind, which are the inputs
            // of the title text.
            if ((localMdirtyFlags and 0x1bL) != 0L) {
                androidxDatabindingObservableIntViewModelSize = if (localViewModel != null) localViewModel.size else null
                androidxDatabindingObservableIntViewModelCurrentPosition = if (localViewModel != null) localViewModel.currentPosition else null
                // Register slots 0, 1 and 2 match the localFieldId branches in onFieldChange.
                // Passing null unregisters a slot when there is no view model.
                updateRegistration(0, androidxDatabindingObservableIntViewModelSize)
                updateRegistration(1, androidxDatabindingObservableIntViewModelCurrentPosition)

                // A missing view model or observable counts as 0.
                val viewmodelSize = androidxDatabindingObservableIntViewModelSize?.get() ?: 0

                val viewmodelPosition = androidxDatabindingObservableIntViewModelCurrentPosition?.get() ?: 0
                // 0x19 covers size, a new view model and full rebind, which are the inputs of the
                // first two dots' visibility.
                if ((localMdirtyFlags and 0x19L) != 0L) {
                    val viewmodelSizeAtLeastThree = viewmodelSize >= 3
                    if ((localMdirtyFlags and 0x19L) != 0L) {
                        localMdirtyFlags = if (viewmodelSizeAtLeastThree)
                            localMdirtyFlags or (1L shl 16) else
                            localMdirtyFlags or (1L shl 15)
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE. Size 2 therefore hides iconFirst and
                    // iconSecond, and size 3 or more shows them.
                    viewmodelSizeInt = if (viewmodelSizeAtLeastThree) 0 else 8
                }

                // 0x1a covers position, a new view model and full rebind, which are the inputs of
                // the dot drawables.
                if ((localMdirtyFlags and 0x1aL) != 0L) {
                    val viewmodelPositionIs4 = viewmodelPosition == 4
                    val viewmodelPositionIs0 = viewmodelPosition == 0
                    val viewmodelPositionIs3 = viewmodelPosition == 3
                    val viewmodelPositionIs2 = viewmodelPosition == 2
                    val viewmodelPositionIs1 = viewmodelPosition == 1

                    if ((localMdirtyFlags and 0x1aL) != 0L) {
                        localMdirtyFlags = if (viewmodelPositionIs4)
                            localMdirtyFlags or (1L shl 18) else
                            localMdirtyFlags or (1L shl 17)
                    }
                    if ((localMdirtyFlags and 0x1aL) != 0L) {
                        localMdirtyFlags = if (viewmodelPositionIs0)
                            localMdirtyFlags or (1L shl 12) else
                            localMdirtyFlags or (1L shl 11)
                    }
                    if ((localMdirtyFlags and 0x1aL) != 0L) {
                        localMdirtyFlags = if (viewmodelPositionIs3)
                            localMdirtyFlags or (1L shl 20) else
                            localMdirtyFlags or (1L shl 19)
                    }
                    if ((localMdirtyFlags and 0x1aL) != 0L) {
                        localMdirtyFlags = if (viewmodelPositionIs2)
                            localMdirtyFlags or (1L shl 8) else
                            localMdirtyFlags or (1L shl 7)
                    }
                    if ((localMdirtyFlags and 0x1aL) != 0L) {
                        localMdirtyFlags = if (viewmodelPositionIs1)
                            localMdirtyFlags or (1L shl 6) else
                            localMdirtyFlags or (1L shl 5)
                    }
                    // Position 0 selects iconThird, 1 iconFifth, 2 iconFourth, 3 iconSecond and 4
                    // iconFirst. Any other value, such as 5, leaves every dot normal.
                    iconFirstBackground = if (viewmodelPositionIs4) ContextCompat.getDrawable(iconFirst.context, R.drawable.ic_dot_selected)
                    else ContextCompat.getDrawable(iconFirst.context, R.drawable.ic_dot_normal)
                    iconThirdBackground = if (viewmodelPositionIs0) ContextCompat.getDrawable(iconThird.context, R.drawable.ic_dot_selected)
                    else ContextCompat.getDrawable(iconThird.context, R.drawable.ic_dot_normal)
                    iconSecondBackground = if (viewmodelPositionIs3) ContextCompat.getDrawable(iconSecond.context, R.drawable.ic_dot_selected)
                    else ContextCompat.getDrawable(iconSecond.context, R.drawable.ic_dot_normal)
                    iconFourthBackground = if (viewmodelPositionIs2) ContextCompat.getDrawable(iconFourth.context, R.drawable.ic_dot_selected)
                    else ContextCompat.getDrawable(iconFourth.context, R.drawable.ic_dot_normal)
                    iconFifthBackground = if (viewmodelPositionIs1) ContextCompat.getDrawable(iconFifth.context, R.drawable.ic_dot_selected)
                    else ContextCompat.getDrawable(iconFifth.context, R.drawable.ic_dot_normal)
                }

                // Position is compared with size, not size - 1. With size 5, positions 0 to 4 show
                // "next" and position 5 shows "start", matching the finish check in onClick.
                val viewmodelPositionNotLast = viewmodelPosition != viewmodelSize
                if ((localMdirtyFlags and 0x1bL) != 0L) {
                    localMdirtyFlags = if (viewmodelPositionNotLast)
                        localMdirtyFlags or (1L shl 10) else
                        localMdirtyFlags or (1L shl 9)
                }
                titleViewText = if (viewmodelPositionNotLast) titleView.resources.getString(R.string.next)
                else titleView.resources.getString(R.string.start)
            }

            // 0x1c covers hideSecondary, a new view model and full rebind.
            if ((localMdirtyFlags and 0x1cL) != 0L) {
                androidxDatabindingObservableBooleanViewModelHideSecondary = if (localViewModel != null) localViewModel.hideSecondary else null
                updateRegistration(2, androidxDatabindingObservableBooleanViewModelHideSecondary)
                // A missing view model or observable counts as false.
                viewmodelIsPreviousBoolean = if (androidxDatabindingObservableBooleanViewModelHideSecondary != null) androidxDatabindingObservableBooleanViewModelHideSecondary.get() else false
                if ((localMdirtyFlags and 0x1cL) != 0L) {
                    localMdirtyFlags = if (viewmodelIsPreviousBoolean)
                        localMdirtyFlags or (1L shl 14) else
                        localMdirtyFlags or (1L shl 13)
                }
                // true yields 0 (View.VISIBLE) and false yields 4 (View.INVISIBLE), which hides
                // subtitleView but keeps its space in the layout.
                viewmodelSizeInt2Int3 = if (viewmodelIsPreviousBoolean) 0 else 4
            }
        }
        // Listeners are attached only on a full rebind, because the callbacks are fixed for the
        // binding's lifetime.
        if ((localMdirtyFlags and 0x10L) != 0L) {
            titleView.setOnClickListener(mCallback2)
            subtitleView.setOnClickListener(mCallback1)
        }
        // Each view write uses the same mask as the block that computed its value, so a view is
        // never set from the defaults declared above.
        if ((localMdirtyFlags and 0x1bL) != 0L) {
            TextViewBindingAdapter.setText(titleView, titleViewText)
        }
        if ((localMdirtyFlags and 0x1cL) != 0L) {
            subtitleView.visibility = viewmodelSizeInt2Int3
        }
        if ((localMdirtyFlags and 0x19L) != 0L) {
            iconFirst.visibility = viewmodelSizeInt
            iconSecond.visibility = viewmodelSizeInt
        }
        // Drawables are applied only on API 16 and above.
        if ((localMdirtyFlags and 0x1aL) != 0L && Build.VERSION.SDK_INT >= 16) {
            iconFirst.background = iconFirstBackground
            iconSecond.background = iconSecondBackground
            iconThird.background = iconThirdBackground
            iconFourth.background = iconFourthBackground
            iconFifth.background = iconFifthBackground
        }
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all other bits. This loses nothing, because 0x10 is included in every mask
            // checked in executeBindings.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration. Any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewmodelSize(`object` as ObservableInt?, fieldId)
            1 -> return onChangeViewmodelCurrentPosition(`object` as ObservableInt?, fieldId)
            2 -> return onChangeViewmodelHideSecondary(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeViewmodelSize
                (ViewmodelSize: ObservableInt?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-value change that ObservableInt.set and notifyChange send. Other
        // field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewmodelCurrentPosition
                (ViewmodelCurrentPosition: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewmodelHideSecondary
                (ViewmodelHideSecondary: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 5 is accepted. Returning false for any other id tells the caller this
     * layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // binding variable id of the presenter
            5 -> {
                // A value that is not an OnboardingViewModel throws ClassCastException, while null
                // clears the model and the next pass unregisters its observables.
                this.viewModel = variable as OnboardingViewModel?
                synchronized(this) {
                    // Bit 0x8 is in every mask, so a new view model recomputes all view groups.
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                notifyPropertyChanged(5)
                requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {

        /**
         * Maps the three views found by resource id to binding slots 10, 11 and 12, the indexes
         * the constructor casts.
         */
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.vpOnBoarding, 10)
            sViewsWithIds!!.put(R.id.ll_dot, 11)
            sViewsWithIds!!.put(R.id.rl_native, 12)
        }
    }
}
