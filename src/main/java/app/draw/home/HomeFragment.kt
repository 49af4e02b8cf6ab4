/*
 * Hosts the home drawing screen. It creates a HomePresenter, binds it as the layout's viewModel,
 * and loads or clears the home native ad. It registers on the default EventBus in initData and
 * unregisters in onDestroy. String events arriving on the main thread either reload the ad or
 * reveal the ad layout. The result launcher reloads the ad when a launched activity returns.
 * onResume copies each changed group from the presenter into the ParentAdapter, then clears the
 * change list.
 */
package app.draw.home

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import onboarding.NativeAdRenderer
import app.base.BaseFragment
import app.binding.FragmentDrawBinding
import app.binding.FragmentDrawBindingImpl
import app.util.AdConfig
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment :
    BaseFragment<FragmentDrawBinding, HomePresenter>(),
        HomeDrawOwner {
    lateinit var homeActivity: HomeActivity

    override fun initData() {
        EventBus.getDefault().register(this)
        // The host must be a HomeActivity; any other host makes this cast throw
        // ClassCastException.
        this.homeActivity = mActivity as HomeActivity
        presenter = HomePresenter(requireActivity() as AppCompatActivity, this)
        val bindingImpl = mBinding as FragmentDrawBindingImpl
        bindingImpl.viewModel = presenter
        // Bit 4 marks viewModel as changed. It is set under the binding's monitor before notifyPropertyChanged and requestRebind
        // are called.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 4L
        }
        bindingImpl.notifyPropertyChanged(5)
        bindingImpl.requestRebind()
    }


    override val layoutId: Int
        get() = R.layout.fragment_draw

    override fun onStart() {
        super.onStart()

    }
    /**
     * This is registered as a property initializer so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadNativeAd()
        }

    fun loadNativeAd() {
        // All three checks must pass; otherwise the container's ad views are removed rather than
        // shown.
        if (com.facebook.appevents.g_2.canRequestAds(
                requireContext()
            ) && ConsentManager.getInstance(requireContext()).canRequestAds() && AdConfig.nativeHome
        ) {
            mBinding.topContainer.visibility = View.VISIBLE
            AdManager.getInstance()
                .loadNative(
                    requireContext(),
                    NativeAdRenderer(this, 2),
                    getString(R.string.native_home)
                )
        } else {
            mBinding.topContainer.removeAllViews()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        when (event) {
            "reload_native_home" -> {
                loadNativeAd()
            }

            "show_native_home" -> {
                if (AdConfig.nativeHome) {
                    mBinding.adLayout.visibility = View.VISIBLE
                }

            }

            else -> {}
        }

    }

    override fun onResume() {
        super.onResume()
        val homePresenter = presenter
        // Push the categories changed elsewhere back into the parent list
        for (index in homePresenter.changedPositions) {
            // The adapter is fetched for each index, and a cleared reference skips that index, but
            // the change list is still emptied afterwards.
            val drawAdapter = homePresenter.mDrawAdapter.get() as ParentAdapter?
            if (drawAdapter != null) {
                val itemCategories = homePresenter.lstItemCategories[index]
                drawAdapter.listItem[index] = itemCategories
                drawAdapter.notifyItemChanged(index)
            }
        }
        homePresenter.changedPositions.clear()
    }
}
