/*
 * Handles a tap on a delete button for one creation. It schedules a call on the list adapter for
 * the clicked position 300 ms later, deletes the entry's file at once, shows a centred custom
 * toast and cancels the dialog. A main-thread coroutine then waits 500 ms. If owner.listItem is
 * empty at that point, it waits another 500 ms, adds a sample entry dated today and pushes the
 * list to the adapter. Because 500 ms is longer than 300 ms, the emptiness check runs after the
 * delayed adapter call.
 */
package creations

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.base.ItemAdapter
import app.creation.ListViewModel
import callbacks.DeferredCall
import com.ar.privivik.anime.drawsketch.picture.paper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class DeleteClickListener(
    val owner: ListViewModel,
    val position: Int,
    val item: MyCreationModel,
    val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val itemAdapter = this.owner.listView().adapter as ItemAdapter<Any?>?
        if (itemAdapter != null) {
            // The Handler is created on the click's thread, so the deferred call runs on the main
            // looper.
            val handler = Handler()
            val position: Int = this.position
            handler.postDelayed(DeferredCall(position, 4, itemAdapter), 300L)
        }
        // Runs at once, before the delayed adapter call; the sample entry has no file to delete.
        this.item.file?.delete()
        val toast =
            Toast(this.owner.activity)
        val toastView: View =
            this.owner.activity.getLayoutInflater().inflate(
                R.layout.layout_toast_delete_ss,
                this.owner.activity.findViewById<ViewGroup>(
                    R.id.toast_container
                )
            )
        // The toast is centred and shifted 50 pixels down from the middle.
        toast.setGravity(Gravity.CENTER, 0, 50)
        toast.setDuration(Toast.LENGTH_SHORT)
        toast.setView(toastView)
        toast.show()
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            // A sample entry is only added once the list stays empty.
            if (owner.listItem.isEmpty()) {
                delay(500)
                val title: String
                title =
                    owner.activity.getString(R.string.title_simple_creation)
                val currentTimeMillis = System.currentTimeMillis()
                val format: DateFormat =
                    SimpleDateFormat("dd-MM-yyyy")
                val date = Date()
                date.setTime(currentTimeMillis)
                // If formatting throws, the sample entry gets an empty date.
                val dateText = try {
                    format.format(date)
                } catch (e: Exception) {
                    ""
                }
                owner.listItem.add(
                    MyCreationModel(
                        title,
                        dateText
                    )
                )
                val itemAdapter = owner.listView().adapter as ItemAdapter<Any?>?
                itemAdapter?.setItems(owner.listItem)
            }
        }
        // The dialog is cancelled right away, while the delayed call and the coroutine still run
        // afterwards.
        this.dialog.cancel()
    }
}
