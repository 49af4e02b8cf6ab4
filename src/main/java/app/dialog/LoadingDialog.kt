/*
 * Non-cancelable loading dialog with a transparent window that spins an image while shown. The
 * constructor inflates the layout and makes the window non-focusable. startLoading shows the
 * dialog, hides the navigation bar and clears that flag, then lazily builds and starts a
 * one-second endless rotation. dismiss closes the dialog and ends the rotation, keeping the
 * animator for the next startLoading.
 */
package app.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.ar.privivik.anime.drawsketch.picture.paper.R
import app.binding.DialogLoadingBinding

class LoadingDialog(context: Context) : Dialog(context, R.style.DialogLoading) {

    var animator: ObjectAnimator? = null
    val binding: DialogLoadingBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DialogLoadingBinding.inflate(inflater)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Transparent, so only the layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        // The window stays non-focusable until startLoading has shown it and set the immersive
        // flags; only then is focus allowed.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )

        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun startLoading() {
        try {
            show()
            // Hide the navigation bar
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            // Create the ObjectAnimator only when needed
            if (animator == null) {
                val imageView = binding.imageView
                animator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f).apply {
                    duration = 1000
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                }
            }

            // Start the animation
            if (animator?.isRunning ==true){
                return
            }
            animator?.start()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun dismiss() {
        super.dismiss()
        try {
            // Stop the animation if it is running
            animator?.let {
                if (it.isRunning) {
                    it.end()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * It starts null, and nothing in this class sets or clears it.
         */
        var instance: LoadingDialog? = null
    }
}
