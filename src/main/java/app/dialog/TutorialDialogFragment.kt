/*
 * Tutorial dialog that binds itself as the layout handler, exposing gotoSketch. It resizes its
 * window after the base onStart has applied the base width, the transparent background and the
 * immersive flags.
 */
package app.dialog

import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.core.ActionCallback
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.binding.TutorialDialogBinding
import util.DimensionUtils

class TutorialDialogFragment(val gotoSketch: ActionCallback) :
    BindingDialogFragment<TutorialDialogBinding, TutorialDialogFragment>() {

    override fun setupBinding() {
        mBinding.handler = this
    }

    override fun idLayoutRes(): Int {
        return R.layout.dialog_tutorial_use
    }

    override fun onStart() {
        try {
            super.onStart()
            dialog?.let {
                // The width is the screen width minus dpToPx of xdpi/160*32; e.g. an xdpi of 320
                // gives 64 before conversion, so the margin grows with the screen's horizontal
                // pixel density.
                val width =
                    requireContext().resources.displayMetrics.widthPixels - DimensionUtils.dpToPx(
                        requireContext()
                            .resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * 32
                    )
                it.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.window?.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.color.transparent
                    )
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
