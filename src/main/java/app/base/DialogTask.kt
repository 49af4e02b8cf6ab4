/*
 * Shows or hides the activity's shared LoadingDialog; BaseActivity posts these tasks onto the main
 * thread.
 */
package app.base

import app.dialog.LoadingDialog

/**
 * Mode 0 dismisses the activity's loading dialog; any other mode shows it.
 */
class DialogTask(
    private val activity: BaseActivity<*, *>,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (activity.dialog != null && activity.dialog!!.isShowing) {
                    activity.dialog!!.dismiss()
                }
            }

            else -> {
                // The first show creates the dialog; later shows reuse the same instance.
                if (activity.dialog == null) {
                    activity.dialog = LoadingDialog(activity)
                } else if (activity.dialog!!.isShowing) {
                    activity.hideLoading()
                }
                activity.dialog?.startLoading()
            }
        }
    }
}
