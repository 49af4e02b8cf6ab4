/*
 * Builds the home screen's state once, at init. It sets the title from app_name, builds a pager
 * adapter over the draw, favourites and profile fragments, and builds the bottom bar's three items
 * and their adapter. The pager and the bar are tied only by position, so the fragment list and
 * lstBottomHome must stay in the same order.
 */
package app.home

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BasePresenter
import app.booth.ItemActionHandler
import app.draw.home.HomeFragment
import app.home.bottombar.BottomAdapter
import app.home.bottombar.BottomItem
import app.market.ListFragmentAdapter
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import favorite.FavoriteFragment

/**
 * The home screen's presenter: its title, its three tabs (draw, favourites, profile) in a pager,
 * and the bottom bar that switches them (a tap goes to ItemActionHandler kind 2).
 */
class ViewPagerPresenter(activity: AppCompatActivity, view: HomeActivity) : BasePresenter<HomeActivity>(activity, view) {
    val titleHome = ObservableField<String>()
    val pagerAdapter = ObservableField<ListFragmentAdapter>()
    val mAdapterBottomHome = ObservableField<BottomAdapter>()
    val lstBottomHome = ArrayList<BottomItem>()
    private val currentTab = ObservableInt(0)
    val drawFragment = HomeFragment()
    val favoriteFragment = FavoriteFragment()

    /** The tab shown; the pager follows it. */
    fun currentTab() = currentTab

    override fun onInit() {
        titleHome.set(activity.getString(R.string.app_name))
        // The profile fragment is created here, while the other two are fields, so only the draw
        // and favourite fragments can be reached from outside.
        pagerAdapter.set(ListFragmentAdapter(activity, listOf(drawFragment, favoriteFragment, ProfileFragment())))
        // Only this first item starts selected, which matches currentTab's starting value of 0.
        lstBottomHome.add(BottomItem(activity.getString(R.string.draw), R.drawable.ic_photos, R.drawable.ic_photos, true))
        lstBottomHome.add(BottomItem(activity.getString(R.string.favourite), R.drawable.ic_favorite, R.drawable.ic_favorited))
        lstBottomHome.add(BottomItem(activity.getString(R.string.my_creations), R.drawable.ic_gallery, R.drawable.ic_gallery))
        val bottomAdapter = BottomAdapter(activity, lstBottomHome, R.layout.layout_item_bottom_home)
        // A tap on any bottom item goes to ItemActionHandler with this presenter and kind 2.
        bottomAdapter.callback = ItemActionHandler(this, 2)
        mAdapterBottomHome.set(bottomAdapter)
    }
}
