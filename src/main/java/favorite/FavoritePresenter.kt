/*
 * Backs the data-bound favourites screen. onInit sets up the repository, the observable flags and
 * an adapter over listItem, then loads data. reloadFavorites empties the list, refills it from the
 * repository in an IO coroutine and, on the main thread, hands it to the adapter, keeps isShimmer
 * false until 500 ms later and updates showViewNoData. onInit must run before other members are
 * used, since every field is lateinit.
 */
package favorite

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.e4_2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.booth.ItemActionHandler
import app.base.BasePresenter
import app.base.ItemAdapter
import app.data.AppDataRepository
import entity.FavoriteEntity
import app.scope.ScopeFactory
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class FavoritePresenter(mActivity: AppCompatActivity, mView: FavoriteView) : BasePresenter<FavoriteView?>(mActivity, mView) {
    lateinit  var mAdapter : ObservableField<ItemAdapter<FavoriteEntity>>
    private lateinit  var  listItem: ArrayList<FavoriteEntity>
    lateinit var appDataManager : AppDataRepository
    lateinit var isShimmer : ObservableBoolean
    lateinit var showViewNoData : ObservableBoolean

    override fun onInit() {
        appDataManager = ((appComponent().component as e4_2).f as Provider<*>).get() as AppDataRepository
        isShimmer = ObservableBoolean(false)
        showViewNoData = ObservableBoolean(false)
        listItem = ArrayList<FavoriteEntity>()
        mAdapter = ObservableField(ItemAdapter<FavoriteEntity>(activity, listItem, R.layout.item_favorite, 2))
        // A tap opens the picture, the heart removes it (ItemViewHolder reports both).
        mAdapter.get()?.callback = ItemActionHandler(this, 3)
        reloadFavorites()
    }

    fun updateEmptyState(limit: Int){
        // The empty view shows when the list holds at most limit items; with 0, only when it is
        // empty.
        if (listItem.size <= limit) {
            showViewNoData.set(true)
        } else {
            showViewNoData.set(false)
        }
    }

    /** Reloads the list (also when a favourite was added or removed elsewhere). */
    @SuppressLint("CheckResult")
    fun reloadFavorites() {
        isShimmer.set(false)
        // Cleared before the reload so repeated calls don't duplicate entries.
        listItem.clear()
        val scope = ScopeFactory.create(Dispatchers.IO)
        scope.launch {
            // getFavorites runs on the IO dispatcher, and the list reaches the adapter only after
            // switching to Main.
            listItem.addAll(appDataManager.getFavorites())
            withContext(Dispatchers.Main){
                mAdapter.get()?.setItems(listItem)
                delay(500)
                isShimmer.set(true)
                // With a limit of 0, the empty view shows only when the repository returned
                // nothing.
                updateEmptyState(0)
            }
        }
    }

}
