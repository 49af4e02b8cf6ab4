/*
 * Shows the gallery layout and binds a GalleryPresenter into it.
 */
package ui.gallery

import androidx.appcompat.app.AppCompatActivity
import app.base.BaseFragment
import app.binding.HeaderBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R

class GalleryFragment : BaseFragment<HeaderBinding,GalleryPresenter>(),GalleryView{

    override val layoutId: Int get() {
        return R.layout.fragment_gallery

    }
    override fun initData() {
        // requireActivity throws when the fragment is detached, and the cast fails unless the host
        // is an AppCompatActivity.
        presenter = GalleryPresenter(requireActivity() as AppCompatActivity, this)
        mBinding.setVariable(5, presenter)
    }


}
