/*
 * Favourites screen using the fragment_favorite layout: initData builds the FavoritePresenter from
 * the host activity and this fragment, then binds it as the layout's viewModel.
 */
package favorite

import androidx.appcompat.app.AppCompatActivity
import app.base.BaseFragment
import app.binding.SimpleBindingBase
import com.ar.privivik.anime.drawsketch.picture.paper.BR
import com.ar.privivik.anime.drawsketch.picture.paper.R

class FavoriteFragment : BaseFragment<SimpleBindingBase, FavoritePresenter>(), FavoriteView {
    override val layoutId: Int
        get() = R.layout.fragment_favorite

    override fun initData() {
        val activity = requireActivity() as AppCompatActivity
        presenter = FavoritePresenter(activity, this)
        mBinding.setVariable(BR.viewModel, presenter)
    }
}
