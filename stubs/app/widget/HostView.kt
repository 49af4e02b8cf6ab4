// Stand-ins for the Compose host view and its posted task that app.render.TaskFunction names
// (renamed app.widget.HostView / HostViewTask): the task redraws the view.
package app.widget

import android.content.Context
import android.view.View

open class HostView(context: Context) : View(context)

class HostViewTask(val view: HostView, val kind: Int) : Runnable {
    override fun run() = view.invalidate()
}
