package app.draw.home

import androidx.appcompat.widget.e4_2
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.AppDataRepository
import app.base.BaseActivity
import app.base.BasePresenter
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import entity.ItemCategories

class HomePresenter(mActivity: AppCompatActivity, mView: HomeDrawOwner) : BasePresenter<HomeDrawOwner>(mActivity, mView) {

    lateinit var appDataManager: AppDataRepository
    lateinit var mDrawAdapter: ObservableField<ParentAdapter>
    lateinit var lstItemCategories: ArrayList<ItemCategories>
    lateinit var isShimmer: ObservableBoolean

    val mainScope by lazy { CoroutineScope(Dispatchers.Main) }

    /** Rows that changed elsewhere (the category screen); HomeFragment rebinds them on resume. */
    val changedPositions = ArrayList<Int>()

    override fun onInit() {

        appDataManager = ((appComponent().component as e4_2).f as Provider<*>).get() as AppDataRepository
        lstItemCategories = ArrayList()
        mDrawAdapter = ObservableField(ParentAdapter(lstItemCategories, HomeEventHandler(this)))
        isShimmer = ObservableBoolean(false)
        isShimmer.set(false)
        lstItemCategories.clear()
        CoroutineScope(Dispatchers.IO).launch {

            // Reads the categories on the IO thread; the shared list is filled and the adapter told
            // only after the switch to Main below.
            val items = appDataManager.getCategories()

            withContext(Dispatchers.Main) {
                lstItemCategories.addAll(items)
                mDrawAdapter.get()?.apply {
                    listItem = lstItemCategories
                    // Inserts every row from 0 to the new size; an empty result gives a
                    // zero-length range.
                    notifyItemRangeInserted(0, lstItemCategories.size)
                }

                // Suspends without blocking Main, so the shimmer flag turns true half a second
                // after the rows are bound.
                delay(500L)
                isShimmer.set(true)
            }

        }


    }

}
