/*
 * Sets up the booth list screen. onInit picks an adapter from the HOME_STYLE preference and reads
 * the activity's booth extra. It parses the category JSON in that extra into itemCategories, shows
 * it in the title and adds its categories to listItem, the list the adapter was built on. boothId
 * and itemCategories stay on the presenter for later work, such as BoothReloadJob posting
 * itemCategories.
 */
package app.booth

import androidx.appcompat.widget.e4_2
import androidx.databinding.ObservableField
import app.base.ItemAdapter
import app.binding.ListScreenBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.booth.BoothActivity
import app.data.AppDataRepository
import kotlinx.coroutines.Job
import util.JsonHelper
import entity.ItemCategories
import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter
import app.util.Prefs
import booth.BoothView

class BoothPresenter (mActivity: AppCompatActivity, mView: BoothView): BasePresenter<BoothView>(mActivity, mView) {
    lateinit var appDataManager: AppDataRepository
    lateinit var listItem: ArrayList<Any>
    var boothId = 0
    var updateJob: Job? = null
    lateinit var mAdapter: ObservableField<ItemAdapter<*>>
    lateinit var itemCategories: ItemCategories

    override fun onInit() {
        // The repository is taken from the application's singleton component
        appDataManager = ((appComponent().component as e4_2).f as javax.inject.Provider<*>).get() as AppDataRepository
        listItem = ArrayList()
        // STYLE_3 is also the default, so an unset HOME_STYLE gets the two-column grid, and any
        // other stored value takes the BoothListAdapter branch.
        if (Prefs.getInstance().getString("HOME_STYLE", "STYLE_3") == "STYLE_3") {
            mAdapter = ObservableField(ItemAdapter(activity, listItem, R.layout.item_booth_2col, 2))
        } else {
            // Integer third of the screen width minus the two dimens, used as item height; e.g.
            // width 1080 with dimens of 40 and 50 px gives (1080-40-50)/3 = 330.
            val layoutWidth =
                (activity.resources.displayMetrics.widthPixels - activity.resources.getDimensionPixelSize(
                    R.dimen._16sdp) - activity.resources.getDimensionPixelSize(R.dimen._20sdp)) / 3
            mAdapter = ObservableField(BoothListAdapter(activity, listItem))
            (mAdapter.get() as BoothListAdapter?)?.itemHeight = layoutWidth
        }
        val data = (activity as BoothActivity).intent.getStringExtra(BoothActivity.Companion.KEY_DATA_BOOTH)
        // The extra holds the category JSON and the booth id, separated by "~~~"
        if (data != null && data.contains("~~~")) {
            val part = data.split("~~~")
            val model: ItemCategories? = try {
                JsonHelper.instance!!.fromJson(part[0], ItemCategories::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } as ItemCategories?
            boothId = part.last().toInt()
            if (model != null) {
                itemCategories = model
                with((view as BoothActivity).mBinding as ListScreenBinding) {
                    com.facebook.appevents.i_2.setCategoryName(titleBooth, model)
                }
                if (model.categories.isNotEmpty()) {
                    listItem.addAll(model.categories)
                    (mAdapter.get() as ItemAdapter<Any>?)?.setItems(listItem)
                }
            }
            (mAdapter.get() as ItemAdapter<*>?)?.callback = ItemActionHandler(this, 0)
        }
    }

}
