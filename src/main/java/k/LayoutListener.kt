package k

import android.Manifest
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.i0_2
import androidx.appcompat.widget.j0_2
import androidx.appcompat.widget.o0_2
import androidx.appcompat.widget.r0_2
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity
import app.tracking.ViewUtils

class LayoutListener (private val target: Any, private val which: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (which) {
            0 -> {
                val target = target as CascadePopup
                // Nothing is repositioned while the popup is closed, has no items, or the first
                // popup's A flag is set.
                if (!target.isPopupShowing() ||
                    target.items.isEmpty() ||
                    target.items[0].popup.A
                ) return

                val anchor = target.anchorView
                // A missing or hidden anchor dismisses the popup instead of showing it again.
                if (anchor == null || !anchor.isShown()) {
                    target.dismiss()
                    return
                }
                // Each popup is shown again after the layout pass.
                for (item in target.items) item.popup.show()
            }

            1 -> {
                val target = target as SubPopup
                if (!target.isPopupShowing() ||
                    target.popup.A
                ) return

                val anchor = target.anchorView
                if (anchor == null || !anchor.isShown()) {
                    target.dismiss()
                    return
                }
                target.popup.show()
            }

            2 -> {
                val target = target as r0_2
                if (!target.internalPopup.a()) {
                    val horizontalOption = j0_2.b(target)
                    val verticalOption = j0_2.a(target)
                    target.h.j(horizontalOption, verticalOption)
                }

                val observer = target.viewTreeObserver
                observer?.let { i0_2.a(it, this) }
            }

            3 -> {
                val target = target as o0_2
                val anchorView = target.I
                // getGlobalVisibleRect fills target.G. It returns false when no part of the anchor
                // is visible on screen.
                if (!anchorView.isAttachedToWindow || !anchorView.getGlobalVisibleRect(target.G)) {
                    target.dismiss()
                    return
                }
                target.r()
                target.show()
            }

            4 -> {
                val target = target as HomeActivity
                // The listener removes itself first, so the body runs once per registration.
                target.mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // This applies only on API 33 and later without the notification permission. The
                // banner and ad layout are hidden before the request, which uses request code 0.
                if (!com.bumptech.glide.d_2.h(target, Manifest.permission.POST_NOTIFICATIONS) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ) {
                    val target1 = target.mBinding.frameContainer
                    ViewUtils.hide(target1)
                    target.presenter.drawFragment.binding.adLayout.visibility = View.GONE
                    com.bumptech.glide.d_2.M(target, Manifest.permission.POST_NOTIFICATIONS, 0)
                }
            }

            else -> {
                val target = target as GalleryActivity
                target.mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Scrolling is turned off. The list is given a fixed height of 4/3 of the screen
                // height. For example, 2400 + 2400 / 3 = 3200 px.
                target.mBinding.recyclerView.setVerticalScrollEnabled(false)
                target.mBinding.recyclerView.layoutParams.height =
                    target.resources.displayMetrics.heightPixels + target.resources.displayMetrics.heightPixels / 3
            }
        }
    }
}
