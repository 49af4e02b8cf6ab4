/*
 * Presenter for the creations list. It owns the list and an adapter wrapped in an ObservableField
 * for the layout to bind. onInit starts a scan on an IO coroutine tied to the activity's lifecycle
 * and passes this presenter to scanCreationsSuspend. The adapter's rows call back through
 * ItemActionHandler with this presenter.
 */
package app.creation

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.ItemAdapter
import app.binding.ActivityMyCreationBinding
import app.booth.ItemActionHandler
import com.ar.privivik.anime.drawsketch.picture.paper.R
import creations.MyCreationModel
import creations.scanCreationsSuspend
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * My creations: the saved photos and videos of the app's folder, in a list whose rows open, share
 * and delete them (ItemActionHandler kind 1). The folder is read when the presenter starts.
 */
class ListViewModel(activity: AppCompatActivity, host: MyCreationView) :
    BasePresenter<MyCreationView>(activity, host) {

    var listItem = ArrayList<MyCreationModel>()

    private val adapter = ObservableField<ItemAdapter<Any?>>(
        ItemAdapter<Any?>(activity, R.layout.item_my_creation).apply {
            callback = ItemActionHandler(this@ListViewModel, 1)
        })

    /** The authority of the app's FileProvider, which shares the files. */
    val authority: String get() = activity.packageName + ".provider"

    /** One percent of the screen width, in pixels. */
    val scale: Float get() = (activity as BaseActivity<*, *>).screenScale

    fun getAdapter(): ObservableField<ItemAdapter<Any?>> = adapter

    /**
     * Throws ClassCastException unless the activity is a BaseActivity whose binding is an
     * ActivityMyCreationBinding.
     */
    fun listView(): RecyclerView = ((activity as BaseActivity<*, *>).mBinding as ActivityMyCreationBinding).recyclerView

    override fun onInit() {
        activity.lifecycleScope.launch(Dispatchers.IO) { scanCreationsSuspend(this@ListViewModel) }
    }

    companion object {
        /** When the file was last written, as day-month-year. */
        @JvmStatic
        fun getFileTime(file: File): String = SimpleDateFormat("dd-MM-yyyy").format(Date(file.lastModified()))
    }
}
