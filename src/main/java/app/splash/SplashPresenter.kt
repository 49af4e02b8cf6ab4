/*
 * Holds splash state shared with the splash coroutines. On start it resolves the data source, then
 * either launches SplashFlowCoroutine on the IO dispatcher or, when offline, moves straight to the
 * next screen.
 */
package app.splash

import androidx.appcompat.widget.e4_2
import app.base.BaseActivity
import app.base.BasePresenter
import com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model.Item
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity
import app.data.AppDataSource
import entity.FavoriteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AdConfig
import app.base.ModeHandler
import app.util.Prefs

class SplashPresenter(mActivity: BaseActivity<*, *>, mView: SplashView) :
    BasePresenter<SplashView>(mActivity, mView) {

    /**
     * Set in start(); reading it before start() has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appDataManager: AppDataSource
    var categories: List<Item>? = null
    /**
     * Images that count as favorites; BuildCategoriesCoroutine removes each one it matches, so
     * every image yields at most one FavoriteEntity.
     */
    val imageSet by lazy { HashSet<String>() }
    val selectedItems by lazy { ArrayList<FavoriteEntity>() }
    val pendingItems by lazy {ArrayList<entity.ItemCategories>() }
    var lstFavoriteOld: List<FavoriteEntity> = emptyList()

    override fun start() {
        val mItemRepository = (appComponent().component as e4_2).g as javax.inject.Provider<*>
        appDataManager = mItemRepository.get() as AppDataSource
        if (ModeHandler.isNetworkConnected(activity)) {
            CoroutineScope(Dispatchers.IO).launch {
                SplashFlowCoroutine(this@SplashPresenter).run(this)
            }
        } else {
            (view as SplashActivity).goToNextScreen()
        }
        // This runs right after the launch without waiting for the coroutine, and it also runs in
        // the offline branch.
        Prefs.getInstance()
        Prefs.saveBoolean("first_open_app", false)
    }
}
