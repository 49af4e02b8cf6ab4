/*
 * Base for data-bound dialog fragments: a subclass supplies a layout id and fills its binding,
 * while this class handles inflation, styling, sizing and immersive mode. Android calls onAttach
 * to store the host activity, onCreate to set the full-screen style, onCreateDialog to build a
 * KeyboardAwareDialog, onCreateView to inflate and then call setupBinding, and onStart to size the
 * window. onDismiss hides the host's navigation bar again.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AppCompatActivity
import com.ar.privivik.anime.drawsketch.picture.paper.R

abstract class BindingDialogFragment<T : ViewDataBinding, P> : DialogFragment() {

    lateinit var mActivity: AppCompatActivity
    lateinit var mBinding: T

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws ClassCastException unless the host is an AppCompatActivity. onDismiss relies on
        // mActivity being set here.
        this.mActivity = activity as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogToolbar)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // mBinding is assigned before setupBinding runs because subclasses write their variables
        // into it.
        mBinding = DataBindingUtil.inflate(inflater,idLayoutRes(),container,false)
        setupBinding()
        return mBinding.root
    }

    abstract fun idLayoutRes(): Int

    abstract fun setupBinding()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Android 11 and newer hide the navigation bar through the insets controller; older
        // releases use the deprecated system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            mActivity.window?.let {
                it.insetsController?.hide(android.view.WindowInsets.Type.navigationBars())
            }
        } else {
            mActivity.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

    }

    override fun onStart() {
        try {
            super.onStart()
            dialog?.let {
                // The width is the screen width minus the _32sdp dimension, and the height wraps
                // the content; e.g. a 1080 px screen and a 64 px dimension give 1016 px.
                val width =
                    requireContext().resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(
                        R.dimen._32sdp
                    )
                it.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),R.color.transparent))
                it.window!!.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }

        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The FragmentActivity-plus-theme constructor puts the dialog in mode 0, where touches
        // hide the keyboard; theme is the style set in onCreate.
        return KeyboardAwareDialog(requireActivity(),theme)
    }


}
