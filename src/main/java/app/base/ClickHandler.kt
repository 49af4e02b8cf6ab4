/*
 * Routes one click to an action chosen by mode. It can cancel a dialog and then report true to its
 * listener, or run a notice bar's listener and then dismiss the bar. Otherwise it passes payload
 * to e_2's a when that is set.
 */
package app.base

import android.view.View
import dialog.ResultListener
import androidx.appcompat.app.AlertDialog
import app.drawing.ExitDialogListener
import app.notice.BaseNoticeBar
import app.notice.NoticeBar
import com.ironsource.sdk.k.e_2

/**
 * Mode picks the expected types: 0 an AlertDialog with a ResultListener, 1 a NoticeBar with
 * a click listener, otherwise e_2 with e_2.b_2. Mismatched arguments throw ClassCastException.
 */
class ClickHandler(
    private val mode: Int,
    private val owner: Any?,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val dialog = owner as AlertDialog
                val listener = payload as ResultListener
                // The dialog is closed before onResult runs, so the listener reacts with it
                // already gone.
                dialog.cancel()
                (listener as ExitDialogListener).onResult(true)
            }

            1 -> {
                val bar: BaseNoticeBar = owner as NoticeBar
                val listener = payload as View.OnClickListener
                listener.onClick(v)
                // The wrapped listener runs first, then the bar is dismissed with code 1.
                bar.dispatchDismiss(1)
            }

            else -> {
                val view = owner as e_2
                val viewName = payload as e_2.b_2
                val listener = view.a
                // When a is null the click does nothing.
                if (listener != null) {
                    listener.a(viewName)
                }
            }
        }
    }
}
