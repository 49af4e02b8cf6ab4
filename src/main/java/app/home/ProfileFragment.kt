/*
 * Inflates fragment_profile, then builds a ProfilePresenter over the host activity and binds it as
 * the layout's viewModel.
 */
package app.home

import androidx.appcompat.app.AppCompatActivity
import app.base.BaseFragment
import app.binding.HomeScreenBinding
import com.ar.privivik.anime.drawsketch.picture.paper.BR
import com.ar.privivik.anime.drawsketch.picture.paper.R

/** The home screen's profile tab: what the user has made, and the way to My creations. */
class ProfileFragment : BaseFragment<HomeScreenBinding, ProfilePresenter>() {
    override val layoutId: Int
        get() = R.layout.fragment_profile

    override fun initData() {
        presenter = ProfilePresenter(requireActivity() as AppCompatActivity, this)
        // Without this the layout has no presenter to read yourDraw and spendTime from.
        mBinding.setVariable(BR.viewModel, presenter)
    }
}
