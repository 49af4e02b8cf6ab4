/*
 * Dialog whose behaviour depends on which constructor built it, as recorded in mode. Modes 1 and 2
 * set a loading layout as content in onCreate. Mode 0 sets no content of its own and, on every
 * touch, hides the soft keyboard when a view has focus before passing the event on.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.ar.privivik.anime.drawsketch.picture.paper.R

class KeyboardAwareDialog : android.app.Dialog {

    // 0: hides the keyboard on touch, 1: ads loading layout, 2: resume loading layout
    val mode: Int

    constructor(context: Context) : super(context, R.style.AppTheme) {
        mode = 1
    }

    /**
     * Kotlin picks the most specific overload, so a one-argument call with any Activity, including
     * a FragmentActivity, lands here; mode 1 needs an argument whose static type is a plain
     * Context.
     */
    constructor(activity: Activity) : super(activity, R.style.AppTheme) {
        mode = 2
    }

    constructor(activity: FragmentActivity, themeResId: Int) : super(activity, themeResId) {
        mode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            1 -> {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_loading_ads)
            }
            2 -> {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_resume_loading)
            }
            else -> {
                // Mode 0 leaves the content to the caller, e.g. a DialogFragment supplying its own
                // view.
                super.onCreate(savedInstanceState)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                if (currentFocus != null) {
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                }
                return super.dispatchTouchEvent(ev)
            }
            else -> return super.dispatchTouchEvent(ev)
        }
    }
}
