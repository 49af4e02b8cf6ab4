/*
 * Serves as one global-layout listener for six kinds of target, chosen by kind, with every value
 * above 4 handled as a GalleryActivity. Kinds 0 and 1 keep an open popup in place after each
 * layout, and dismiss it once its anchor is gone or hidden. Kind 2 shows a spinner's popup once.
 * Kind 3 resizes and reshows a dropdown while its anchor stays visible. Kinds 4 and above
 * unregister themselves on the first layout, then adjust their activity once.
 */
package k

import android.Manifest
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.SpinnerDropdownPopup
import androidx.appcompat.widget.SpinnerWithPopup
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity
import app.tracking.ViewUtils
import compat.Permissions
import androidx.core.app.ActivityCompat

class LayoutListener (private val target: Any, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val target = target as CascadePopup
                // Nothing is repositioned while the popup is closed, has no items, or the first
                // popup's modal flag is set.
                if (!target.isPopupShowing() ||
                    target.items.isEmpty() ||
                    target.items[0].popup.modal
                ) return

                val anchor = target.anchorView
                if (anchor == null || !anchor.isShown()) {
                    target.dismiss()
                    return
                }
                // Every level of the cascade is shown again, so nested popups follow the anchor's
                // new layout.
                for (item in target.items) item.popup.show()
            }

            1 -> {
                val target = target as SubPopup
                if (!target.isPopupShowing() ||
                    target.popup.modal
                ) return

                val anchor = target.anchorView
                if (anchor == null || !anchor.isShown()) {
                    target.dismiss()
                    return
                }
                // A single popup gets the same treatment as one level of the cascade in kind 0.
                target.popup.show()
            }

            2 -> {
                val target = target as SpinnerWithPopup
                if (!target.internalPopup.isShowing()) {
                    val textDirection = target.textDirection
                    val textAlignment = target.textAlignment
                    target.internalPopup.show(textDirection, textAlignment)
                }

                val observer = target.viewTreeObserver
                // Unregistering after the first layout keeps this kind one-shot, so a later layout
                // never reopens a popup the user closed.
                observer?.let { it.removeOnGlobalLayoutListener(this) }
            }

            3 -> {
                val target = target as SpinnerDropdownPopup
                val anchorView = target.anchor
                // getGlobalVisibleRect fills target.visibleRect. It returns false when no part of the
                // anchor is visible on screen.
                if (!anchorView.isAttachedToWindow || !anchorView.getGlobalVisibleRect(target.visibleRect)) {
                    target.dismiss()
                    return
                }
                // The width is recomputed before showing because the anchor's visible size may
                // have changed in this layout.
                target.computeContentWidth()
                target.show()
            }

            4 -> {
                val target = target as HomeActivity
                // Removed first so that layouts caused by the changes below do not run this block
                // again.
                target.mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The runtime notification permission exists only from API 33, so older devices
                // skip this. The banner container and the drawing fragment's ad layout are hidden
                // before the request is made with request code 0.
                if (!Permissions.isGranted(target, Manifest.permission.POST_NOTIFICATIONS) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ) {
                    val banner = target.mBinding.frameContainer
                    ViewUtils.hide(banner)
                    target.presenter.drawFragment.mBinding.adLayout.visibility = View.GONE
                    ActivityCompat.requestPermissions(target, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                }
            }

            else -> {
                val target = target as GalleryActivity
                target.mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                target.mBinding.recyclerView.setVerticalScrollEnabled(false)
                // The list is made a third taller than the screen with integer division, for
                // example 2400 + 800 = 3200 pixels, and its own vertical scrolling is disabled.
                target.mBinding.recyclerView.layoutParams.height =
                    target.resources.displayMetrics.heightPixels + target.resources.displayMetrics.heightPixels / 3
            }
        }
    }
}
