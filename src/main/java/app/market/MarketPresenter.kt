/*
 * Builds the market screen's two-page pager (gallery, then browser) and exposes its adapter,
 * current page and title as data-binding observables. It can also collapse the top overlay layer.
 * onInit must run before any lateinit field is read. hideBackgroundOverlay casts the view to
 * MarketActivity and its binding to MainLayoutBinding, and either cast throws if the types differ.
 */
package app.market

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.binding.MainLayoutBinding
import app.browser.BrowserFragment
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import ui.gallery.GalleryFragment

class MarketPresenter(mActivity: AppCompatActivity, mView: BaseActivity<*, *>) :
    BasePresenter<BaseActivity<*, *>>(mActivity, mView) {
    lateinit var galleryFragment :GalleryFragment
    lateinit var listItemPager: List<Fragment>
    lateinit var pagerAdapter: ObservableField<ListFragmentAdapter>
    lateinit var pageIndicator: ObservableInt
    lateinit var pageTitle: ObservableField<String>


    override fun onInit() {
        galleryFragment = GalleryFragment()
        listItemPager = listOf(
            galleryFragment,
            BrowserFragment()
        )
        pagerAdapter = ObservableField(ListFragmentAdapter(activity, listItemPager))
        // The pager starts on index 0, the gallery page.
        pageIndicator = ObservableInt(0)
        // A stored value of 0 selects the first home title, and any other value selects the
        // second.
        var title = if(Prefs.getInt(0, "TASK_SKETCH_OR_TRACE") == 0)
            activity.getString(R.string.title_item_home1)
        else activity.getString(R.string.title_item_home2)
        pageTitle = ObservableField(title)
    }

    fun hideBackgroundOverlay(){
        val marketActivity = view as MarketActivity
        val binding = marketActivity.mBinding as MainLayoutBinding
        // The divider's visibility acts as the guard, so after the first collapse further calls
        // change nothing and write no preference.
        if(binding.dividerTop.visibility == View.VISIBLE){
            binding.dividerTop.visibility = View.GONE
            binding.dividerTop.elevation = binding.dividerTop.resources.getDimension(R.dimen.elevation2)
            binding.layoutFirst.elevation = marketActivity.resources.getDimension(R.dimen.elevation1)
            binding.container.apply {
                visibility = View.GONE
                elevation = resources.getDimension(R.dimen.elevation3)
            }
            binding.closeIcon.apply {
                visibility = View.GONE
                elevation = resources.getDimension(R.dimen.elevation3)
            }
            // Written on every collapse that passes the visibility check above.
            Prefs.saveBoolean("IS_FIRST_BROWSER", true)
        }
    }
}
