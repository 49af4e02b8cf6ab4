/*
 * Builds the tutorial's page list during construction from the intent's TYPE_TUTORIAL flag. At
 * init it hands the list to the activity's pager and registers a page callback. currentPosition
 * and hideSecondary only get their starting values here.
 */
package app.onboarding

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import onboarding.PageEventRelay
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.ItemAdapter
import app.binding.PagerBindingBase
import app.content.ContentModel
import app.viewmodel.OnboardingOwner
import com.ar.privivik.anime.drawsketch.picture.paper.R

/**
 * The tutorial's pages and where the pager stands. size is the last page's index (the dots show
 * pages 0..size); the pages are the sketch tips, or, with TYPE_TUTORIAL (creative sketch), the
 * web search first.
 */
class OnboardingViewModel(activity: AppCompatActivity, owner: OnboardingOwner) :
    BasePresenter<OnboardingOwner>(activity, owner) {
    val currentPosition = ObservableInt(0)
    val size = ObservableInt(0)
    val hideSecondary = ObservableBoolean(true)
    /**
     * This runs during construction, so the activity's intent must already be set. A missing extra
     * counts as false, which gives the plain sketch tips.
     */
    val listItem: List<ContentModel> = pages(activity.intent.getBooleanExtra("TYPE_TUTORIAL", false))

    private fun pages(creative: Boolean): List<ContentModel> {
        val sketch = listOf(
            R.drawable.ic_gallery to R.string.tip_sticker,
            R.drawable.ic_show to R.string.tip_opacity,
            R.drawable.ic_locked to R.string.tip_lock,
            R.drawable.ic_camera to R.string.tip_take_photo,
            R.drawable.ic_video to R.string.tip_record,
        )
        // With the flag set, the browser guide comes first and only the first two sketch tips
        // follow, giving three pages instead of five.
        val steps = if (creative) listOf(R.drawable.ic_browser to R.string.guide_browser) + sketch.take(2) else sketch
        return steps.map { (icon, text) ->
            ContentModel(ContextCompat.getDrawable(activity, icon), activity.getString(text))
        }
    }

    /** Fills the pager and follows its page: the skip button shows until the last page. */
    override fun onInit() {
        // For example, five pages give size 4, so the dots cover indices 0 to 4.
        size.set(listItem.size - 1)
        // This cast needs the host to be a BaseActivity whose binding is a PagerBindingBase; any
        // other host throws ClassCastException.
        val pager = ((activity as BaseActivity<*, *>).mBinding as PagerBindingBase).pager
        pager.adapter = ItemAdapter(listItem, activity, R.layout.item_tutorial)
        pager.registerOnPageChangeCallback(PageEventRelay(activity, 3))
    }
}
