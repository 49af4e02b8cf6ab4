/*
 * Relays ViewPager2 page events to one of several targets chosen by the integer dispatchKind: a
 * list of callbacks (1), a ViewPager2 whose swiping gets disabled (0), the onboarding screen's
 * texts and native ad area (2), the tutorial presenter (3) or a PageScrollListener (4). Each
 * override casts target to the type its kind expects, so a target whose runtime type does not
 * match the kind throws ClassCastException on the first event that reaches a matching branch. A
 * kind with no branch in a method ignores that event. The only state is the two constructor
 * values.
 */
package onboarding

import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.boarding.OnboardingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.tutorialuse.TutorialActivity
import app.util.AdConfig
import androidx.viewpager2.widget.ViewPager2
import app.tracking.hide
import app.tracking.show
import widgets.PageScrollListener
import java.util.ConcurrentModificationException

/**
 * [ViewPager2.OnPageChangeCallback] whose behaviour is chosen by [dispatchKind]. Kind 1 forwards
 * every event to the list of callbacks held in [target]; a callback list changed during dispatch
 * makes the dispatch throw an [IllegalStateException].
 */
class PageEventRelay constructor(
    val target: Any,
    val dispatchKind: Int,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Starts in kind 1 with an empty list of initial capacity 3, so dispatches reach no callbacks
     * until entries are put into target.
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 1)

    /**
     * The method body is the when expression itself; every branch yields Unit. The list cast is
     * unchecked, so an element that is not an OnPageChangeCallback fails only when the loop
     * reaches it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = when (dispatchKind) {

        1 -> {
            // forEach uses the list iterator, which throws ConcurrentModificationException on its
            // next step if a callback structurally changed the same list mid-loop; that exception
            // is rewrapped below.
            try {
                (target as List<ViewPager2.OnPageChangeCallback>).forEach { callback ->
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (ex: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not" +
                            " supported", ex,
                )
            }
        }

        // The offset is passed before the position, the reverse of the callback's own order:
        // scrolling 40% past page 2 calls onScroll(0.4f, 2).
        4 -> {
            (target as PageScrollListener).onScroll(positionOffset, position)
        }

        else -> {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPageScrollStateChanged(state: Int) {
        // Only kinds 1 and 0 react to scroll state; kinds 2, 3 and 4 ignore it.
        when (dispatchKind) {

            1 -> {
                try {
                    (target as List<ViewPager2.OnPageChangeCallback>).forEach { callback ->
                        callback.onPageScrollStateChanged(state)
                    }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not" +
                                " supported", ex,
                    )
                }
            }

            // Disables swiping on every state change, idle included; ViewPager2 still accepts
            // programmatic setCurrentItem calls while user input is off.
            0 -> {
                (target as ViewPager2).setUserInputEnabled(false)
            }

            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPageSelected(position: Int) = when (dispatchKind) {

        // Same effect as in onPageScrollStateChanged, so a pager in kind 0 stays locked whichever
        // event arrives first.
        0 -> {
            (target as ViewPager2).setUserInputEnabled(false)
        }

        2 -> {
            // Kind 2 handles pages 0 to 3; other positions skip the text and ad updates but are
            // still recorded in the presenter below.
            when (position) {
                0 -> {
                    val activity = target as OnboardingActivity
                    with(activity) {
                        val button = mBinding.titleText
                        button.text = getString(R.string.next)
                        val counter = mBinding.counterText
                        counter.text = getString(R.string.title_intro_1)
                        val subtitle = mBinding.subtitleText
                        subtitle.text = getString(R.string.content_intro_1)
                        // When the page's native flag is off, the native container is hidden and
                        // vTrans is shown in its place; the same fallback appears on every page.
                        if (AdConfig.nativeIntro1)
                            OnboardingActivity.showNativeIntro(this, 0)
                        else {
                            mBinding.rlNative.hide()
                            mBinding.vTrans.show()
                        }

                    }
                }

                1 -> {
                    val activity = target as OnboardingActivity
                    with(activity) {
                        val button = mBinding.titleText
                        button.text = getString(R.string.next)
                        val counter = mBinding.counterText
                        counter.text = getString(R.string.title_intro_2)
                        val subtitle = mBinding.subtitleText
                        subtitle.text = getString(R.string.content_intro_2)
                        // On pages 1 and 3 the native ad needs both its flag and an AdMob network;
                        // if either check fails, the fallback runs.
                        val adConfig = AdConfig.modeHandler
                        if (AdConfig.nativeIntro2)
                        {
                            if (adConfig.isAdmobNetwork())
                                OnboardingActivity.showNativeIntro(this, 1)
                            else{
                                mBinding.rlNative.hide()
                                mBinding.vTrans.show()
                            }
                        }

                        else {
                            mBinding.rlNative.hide()
                            mBinding.vTrans.show()
                        }
                    }
                }

                2 -> {
                    val activity = target as OnboardingActivity
                    with(activity) {
                        val button = mBinding.titleText
                        button.text = getString(R.string.next)
                        val counter = mBinding.counterText
                        counter.text = getString(R.string.title_intro_3)
                        val subtitle = mBinding.subtitleText
                        subtitle.text = getString(R.string.content_intro_3)
                        if (AdConfig.nativeIntro3)
                            OnboardingActivity.showNativeIntro(this, 2)
                        else {
                            mBinding.rlNative.hide()
                            mBinding.vTrans.show()
                        }
                    }
                }

                3 -> {
                    val activity = target as OnboardingActivity
                    with(activity) {
                        val button = mBinding.titleText
                        // Only the last page labels the button with the start string; the earlier
                        // pages use next.
                        button.text = getString(R.string.start)
                        val counter = mBinding.counterText
                        counter.text = getString(R.string.title_intro_4)
                        val subtitle = mBinding.subtitleText
                        subtitle.text = getString(R.string.content_intro_4)
                        val adConfig = AdConfig.modeHandler
                        if (AdConfig.nativeIntro4)
                        {
                            if (adConfig.isAdmobNetwork())
                                OnboardingActivity.showNativeIntro(this, 3)
                            else{
                                mBinding.rlNative.hide()
                                mBinding.vTrans.show()
                            }
                        }

                        else {
                            mBinding.rlNative.hide()
                            mBinding.vTrans.show()
                        }
                    }
                }
            }

            // Runs after the per-page block for every position, so presenter.currentPage always
            // holds the latest selection; notifyChange is called explicitly after set.
            with(target as OnboardingActivity) {
                presenter.currentPage.set(position)
                presenter.currentPage.notifyChange()
            }
        }

        1 -> {
            try {
                (target as List<ViewPager2.OnPageChangeCallback>).forEach { callback ->
                    callback.onPageSelected(position)
                }
            } catch (ex: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not" +
                            " supported", ex,
                )
            }
        }

        // Kind 3 records the page and sets hideSecondary to true on every page except the last.
        3 -> with(target as TutorialActivity) {
            presenter.currentPosition.set(position)
            presenter.currentPosition.notifyChange()
            // With listItem of size 4, positions 0 to 2 set true and position 3 sets false; with
            // an empty list the bound is -1, so position 0 sets false.
            if (position < presenter.listItem.size - 1)
                presenter.hideSecondary.set(true)
            else
                presenter.hideSecondary.set(false)
        }

        else ->{}
    }


}
