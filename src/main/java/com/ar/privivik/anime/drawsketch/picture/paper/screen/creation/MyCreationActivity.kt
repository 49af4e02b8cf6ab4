/*
 * Shows the user's creations through a ListViewModel bound as the layout's viewModel, with an
 * optional native ad and a rating dialog. initData clears IS_BACK_PREVIEW, builds the presenter
 * and the dialog, and sets up back handling and the ad slot. onResume checks Prefs flags to decide
 * whether to show the dialog.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.creation

import androidx.activity.OnBackPressedCallback
import app.back.TargetedBackPressedCallback
import androidx.recyclerview.widget.DefaultItemAnimator

import app.base.BaseActivity
import app.binding.RecyclerNativeBinding
import app.dialog.RateCallback
import app.dialog.RatingDialogFragment
import app.tracking.hide
import app.tracking.show
import onboarding.NativeAdRenderer
import app.util.AdConfig
import app.base.ModeHandler
import app.util.Prefs
import app.creation.ListViewModel
import app.creation.MyCreationView
import com.ar.privivik.anime.drawsketch.picture.paper.BR
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager

class MyCreationActivity : BaseActivity<RecyclerNativeBinding, ListViewModel>(), MyCreationView,
    RateCallback {
    override fun onUpdateState(boolean: Boolean) {}

    /**
     * Read from the IS_FROM_MAIN extra, and stays true when the extra is missing.
     */
    var isFromMain: Boolean = true
    var backPreviewDialog: RatingDialogFragment? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_creation
    }

    override fun onResume() {
        super.onResume()
        // The dialog is only considered when IS_GONE_RATE is false and IS_BACK_PREVIEW is true. A
        // KEY_INCREASE_COUNT_BACK value of 4 shows it, 3 does not, and a dialog that is already
        // added is not added again.
        if (!Prefs.getInstance().getBoolean("IS_GONE_RATE", false)) {
            if (Prefs.getInstance().getBoolean("IS_BACK_PREVIEW", false)) {
                // Show the rating dialog on every other return from the preview screen
                if (Prefs.getInstance().getInt(1, "KEY_INCREASE_COUNT_BACK") % 2 == 0 && backPreviewDialog?.isAdded != true) {
                    backPreviewDialog?.rated = true
                    backPreviewDialog?.show(supportFragmentManager, "")
                }
            }
        }
    }

    override fun initData() {
        // Cleared during setup, so onResume can show the dialog only after this flag becomes true
        // again.
        Prefs.getInstance().saveBoolean("IS_BACK_PREVIEW", false)
        presenter = ListViewModel(this,this)
        mBinding.setVariable(BR.viewModel, presenter)

        intent?.run {
            isFromMain = getBooleanExtra("IS_FROM_MAIN", true)
        }
        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, TargetedBackPressedCallback(this, 1))
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 300
            removeDuration = 300
        }
        backPreviewDialog = RatingDialogFragment(this, this)
        // The native slot is shown and loaded only when online, consent allows ads and
        // nativeCreation is set; otherwise it is hidden.
        if (ModeHandler.isNetworkConnected(this) && ConsentManager.getInstance(this)
                .canRequestAds() && AdConfig.nativeCreation) {
            mBinding.rlNative.show()
            AdManager.getInstance().loadNative(this, NativeAdRenderer(this, 1), getString(R.string.native_all))

        } else {
            mBinding.rlNative.hide()
        }
    }
}
