/*
 * Lets the RecyclerView scroll vertically only while the outer scroll view sits at the bottom of
 * its content.
 */
package app.telrotor

import android.view.ViewTreeObserver
import app.binding.RefreshListBindingBase
import com.ar.privivik.anime.drawsketch.picture.paper.screen.selectimage.GalleryActivity

class GalleryScrollListener(
    private val activity: GalleryActivity
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val binding = activity.mBinding as RefreshListBindingBase
        val childView = binding.scrollView.getChildAt(0)
        // Bottom is reached when scrollY is at least content height minus viewport height. For
        // example, 2000 - 800 gives 1200 or more.
        if (binding.scrollView.scrollY >= (childView.height - binding.scrollView.height)) {
            binding.recyclerView.setVerticalScrollEnabled(true)
        } else {
            binding.recyclerView.setVerticalScrollEnabled(false)
        }
    }
}
