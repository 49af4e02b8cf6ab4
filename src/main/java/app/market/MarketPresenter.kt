package app.market

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.binding.MainLayoutBinding
import app.browser.BrowserFragment
import app.core.BaseActivityContext
import app.core.BasePresenter
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import ui.gallery.GalleryFragment

class MarketPresenter(mActivity: BaseActivityContext, mView: BaseActivity<*, *>) :
    BasePresenter<BaseActivity<*, *>>(mActivity, mView) {
    lateinit var galleryFragment :GalleryFragment
    lateinit var listItemPager: List<Fragment>
    lateinit var pagerAdapter: ObservableField<ListFragmentAdapter>
    lateinit var pageIndicator: ObservableInt
    lateinit var pageTitle: ObservableField<String>

    /** The title and the page under the names the binding reads. */
    val mTitle: ObservableField<String> get() = pageTitle
    val currentItem: ObservableInt get() = pageIndicator


    override fun setupFragments() {
        // Page 0 is the gallery and page 1 the browser, so pageIndicator starting at 0 selects the
        // gallery.
        galleryFragment = GalleryFragment()
        listItemPager = listOf(
            galleryFragment,
            BrowserFragment()
        )
        pagerAdapter = ObservableField(ListFragmentAdapter(activityContext, listItemPager))
        pageIndicator = ObservableInt(0)
        // A stored value of 0 selects title_item_home1; any other value selects title_item_home2.
        var title = if(Prefs.getInt(0, "TASK_SKETCH_OR_TRACE") == 0)
            activityContext.getString(R.string.title_item_home1)
        else activityContext.getString(R.string.title_item_home2)
        pageTitle = ObservableField(title)
    }

    fun hideBackgroundOverlay(){
        // Both casts throw unless the view is a MarketActivity whose binding is a
        // MainLayoutBinding.
        val act = view as MarketActivity
        val b = act.mBinding as MainLayoutBinding
        // This does nothing unless the overlay is visible, so repeat calls neither reset
        // elevations nor save the flag again.
        if(b.dividerTop.visibility == View.VISIBLE){
            b.dividerTop.visibility = View.GONE
            b.dividerTop.elevation = b.dividerTop.resources.getDimension(R.dimen.elevation2)
            b.layoutFirst.elevation = act.resources.getDimension(R.dimen.elevation1)
            b.container.apply {
                visibility = View.GONE
                elevation = resources.getDimension(R.dimen.elevation3)
            }
            b.closeIcon.apply {
                visibility = View.GONE
                elevation = resources.getDimension(R.dimen.elevation3)
            }
            Prefs.saveBoolean("IS_FIRST_BROWSER", true)
        }
    }

    /** hideBackgroundOverlay under the name the binding calls. */
    fun hideGuide() = hideBackgroundOverlay()
}
