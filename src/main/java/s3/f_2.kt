package s3

import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browser.BrowserFragment
import app.dialog.LoadingDialog
import app.dispatch.CallbackDispatcher
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity

class f_2(
    private val refreshLayout: SwipeRefreshLayout,
    private val animationType: Int
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        when (animationType) {
            // Type 0 acts only when d is set; otherwise it hands off to l().
            0 -> if (refreshLayout.d) {
                refreshLayout.B.setAlpha(255)
                refreshLayout.B.start()
                if (refreshLayout.G) {
                    // Any listener here must be a CallbackDispatcher, or the cast throws.
                    refreshLayout.c?.let { listener ->
                        // One dispatcher serves several screens; its kind tells which refresh to run
                        val callback = listener as CallbackDispatcher
                        // Kind 20 targets a BrowserFragment; every other kind is cast to
                        // GalleryActivity, so a new kind with another target throws.
                        when (callback.kind) {
                            20 -> {
                                val fragment = callback.target as BrowserFragment
                                LoadingDialog.getInstance(fragment.requireContext())?.showDialog()
                                fragment.binding.webView.reload()
                                fragment.binding.refreshLayout.isRefreshing = false
                                LoadingDialog.getInstance(fragment.requireContext())?.dismiss()
                            }
                            else -> {
                                val activity = callback.target as GalleryActivity
                                // The refresh indicator is cleared before the images reload.
                                activity.binding.refreshLayout.isRefreshing = false
                                activity.presenter.reloadImages()
                            }
                        }
                    }
                }
                // Runs whether or not G is set.
                refreshLayout.p = refreshLayout.v.top
            } else {
                refreshLayout.l()
            }
            else -> {
                // Every other type starts a 150 ms g_2 of type 1 on v, clearing its running
                // animation first.
                refreshLayout.D = g_2(refreshLayout, 1).apply {
                    duration = 150L
                }
                refreshLayout.v.apply {
                    b = null
                    clearAnimation()
                    startAnimation(refreshLayout.D)
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
