/*
 * Presenter that holds the four intro pages and the observable page index; onInit reads the
 * onboarding activity's binding to wire the pager, its page indicator and a page-change relay.
 */
package onboarding

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableInt
import app.base.BasePresenter
import app.base.ItemAdapter
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.boarding.OnboardingActivity

/** The onboarding screen's intro pages and the page shown ([currentPage]). */
class PagerViewModel(activity: AppCompatActivity, view: OnboardingListener) :
    BasePresenter<OnboardingListener>(activity, view) {
    /**
     * Observable so bound views follow the page; on the last of the four pages, index 3, the
     * onboarding button shows its start text.
     */
    val currentPage = ObservableInt(OnboardingActivity.START_POSITION)
    /**
     * The strings are read once, in the activity's language at construction time.
     */
    val listItemBoarding: List<OnBoardingModel> = listOf(
        OnBoardingModel(activity.getString(R.string.title_intro_1), activity.getString(R.string.content_intro_1), R.drawable.ic_catalogue),
        OnBoardingModel(activity.getString(R.string.title_intro_2), activity.getString(R.string.content_intro_2), R.drawable.ic_camera),
        OnBoardingModel(activity.getString(R.string.title_intro_3), activity.getString(R.string.content_intro_3), R.drawable.img_instruction),
        OnBoardingModel(activity.getString(R.string.title_intro_4), activity.getString(R.string.content_intro_4), R.drawable.ic_photos)
    )
    val adapter = ItemAdapter<OnBoardingModel>(activity, R.layout.item_onboarding)

    /** Fills the pager; each page shown becomes the current page, with its texts and its ad (PageEventRelay kind 2). */
    override fun onInit() {
        // The view passed in must be an OnboardingActivity, or this cast throws.
        val onboarding = view as OnboardingActivity
        val binding = onboarding.mBinding
        adapter.setItems(listItemBoarding)
        binding.pager.adapter = adapter
        binding.indicator.attachTo(binding.pager)
        binding.pager.registerOnPageChangeCallback(PageEventRelay(onboarding, 2))
    }
}
