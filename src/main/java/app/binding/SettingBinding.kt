/*
 * Binds the settings screen to a SettingPresenter and turns six views into ClickListener
 * callbacks. The actions are: close, language selection, a tutorial dialog, the policy page, a
 * share chooser and a rating dialog. No view content comes from the model: executeBindings only
 * attaches listeners, and onClick reads mModel when a click arrives, so the current model is used
 * even before a pass runs. mDirtyFlags is read and written only under the instance lock, and
 * invalidateAll at the end of init schedules the first pass. Each action casts the model's view to
 * SettingActivity to start activities or show dialogs.
 */
package app.binding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.language.LanguageActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.setting.SettingActivity
import com.nlbn.ads.util.AppOpenManager
import app.base.BasePresenter
import callback.ClickHandler
import callback.ClickListener
import app.core.ActionCallback
import app.dialog.RatingDialogFragment
import app.dialog.TutorialDialogFragment
import app.setting.SettingPresenter
import app.util.Prefs

/**
 * Generated binding for the settings screen. Each row's click becomes a ClickListener that calls
 * back into onClick with a fixed id.
 */
class SettingBinding private constructor(_view: View, bindings: Array<Any?>) :
    SheetBinding(
        null,
        _view,
        bindings[7] as FrameLayout,
        bindings[15] as FrameLayout,
        bindings[6] as RelativeLayout,
    ), ClickHandler {
    // Bit 0: model changed, bit 1: listeners need binding
    var mDirtyFlags: Long
    /**
     * Row views taken from slots 1 to 5 in init; each receives one listener in executeBindings.
     */
    val imgBack: AppCompatImageView
    val layoutHowUse: RelativeLayout
    val layoutLanguage: RelativeLayout
    val layoutPolicy: RelativeLayout
    val layoutShare: RelativeLayout
    /**
     * Listeners pair with views by id, not by name: mFeedbackListener (3) goes on layoutHowUse and
     * mRateListener (6) on sheetContainer.
     */
    val mRateListener: ClickListener
    val mPolicyListener: ClickListener
    val mShareListener: ClickListener
    val mLanguageListener: ClickListener
    val mFeedbackListener: ClickListener
    val mCloseListener: ClickListener

    /**
     * Maps the tree into 16 slots; slots 9 to 15 are located by id through sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds))

    /**
     * No updateRegistration call is made here, so no field change can need a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Bit 0 is set, but executeBindings acts only on bit 1, so a model change alone schedules a
     * pass that changes no view.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 5 is the id of the model variable
        if (5 == variableId) {
            mModel = variable as SettingPresenter?
            synchronized(this) {
                // The flag is set under the same lock that executeBindings() uses when it reads and clears, so a
                // model set during a binding pass is kept for the next pass.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(5)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var modelDirtyFlags: Long = 0
        synchronized(this) {
            modelDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Listeners are attached only when bit 1 is set. invalidateAll() sets that bit once at construction,
        // and a model change alone does not re-attach them.
        if (modelDirtyFlags and 0x2L != 0L) {
            sheetContainer.setOnClickListener(mRateListener)
            imgBack.setOnClickListener(mCloseListener)
            layoutLanguage.setOnClickListener(mLanguageListener)
            layoutHowUse.setOnClickListener(mFeedbackListener)
            layoutPolicy.setOnClickListener(mPolicyListener)
            layoutShare.setOnClickListener(mShareListener)
        }
    }

    // Click ids: 1 back, 2 language, 3 how to use, 4 policy, 5 share, 6 rate
    override fun onClick(i: Int) {
        val settingPresenter: SettingPresenter?
        val settingActivity: SettingActivity
        // An id outside 1 to 6 does nothing, and each branch does nothing when mModel is null.
        when (i) {
            1 -> {
                settingPresenter = mModel
                if (settingPresenter != null) {
                    // Every branch except "how to use" (3) is gated by
                    // BasePresenter.canClick().
                    if (BasePresenter.canClick()) {
                        (settingPresenter.view as SettingActivity).finish()
                    }
                }
            }

            // Finishing after startActivity keeps this screen out of the back stack below
            // LanguageActivity.
            2 -> {
                settingPresenter = mModel
                if (settingPresenter != null) {
                    if (BasePresenter.canClick()) {
                        settingActivity = settingPresenter.view as SettingActivity
                        val intent = Intent(settingActivity, LanguageActivity::class.java)
                        intent.putExtra("IS_FROM_SETTINGS", true)
                        settingActivity.startActivity(intent)
                        settingActivity.finish()
                    }
                }
            }

            // Shows the tutorial dialog, tagged with its class name, with an ActionCallback built
            // from the activity and 12.
            3 -> {
                settingPresenter = mModel
                if (settingPresenter != null) {
                    settingActivity = settingPresenter.view as SettingActivity
                    val tutorialDialogFragment = TutorialDialogFragment(
                        ActionCallback(
                            settingActivity,
                            12
                        )
                    )
                    tutorialDialogFragment.show(
                        settingActivity.supportFragmentManager,
                        TutorialDialogFragment::class.java.name
                    )
                }
            }

            // An ActivityNotFoundException is only logged, and disableAppResumeWithActivity runs
            // after the try/catch in either outcome.
            4 -> {
                settingPresenter = mModel
                if (settingPresenter != null) {
                    if (BasePresenter.canClick()) {
                        settingActivity = settingPresenter.view as SettingActivity
                        try {
                            val intent = Intent("android.intent.action.VIEW")
                            intent.data = Uri.parse(
                                "https://privacy.example/policy".replace(
                                    "HTTPS",
                                    "https"
                                )
                            )
                            settingActivity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Log.d("app", "openPolicy: error")
                        }
                        AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java)
                    }
                }
            }

            // The body ends with the package name, so package com.example.app ends the shared text
            // with com.example.app. Any exception is printed, and disableAppResumeWithActivity
            // still runs afterwards.
            5 -> {
                settingPresenter = mModel
                if (settingPresenter != null) {
                    if (BasePresenter.canClick()) {
                        settingActivity = settingPresenter.view as SettingActivity
                        try {
                            val sendIntent = Intent()
                            sendIntent.action = "android.intent.action.SEND"
                            sendIntent.type = "text/plain"
                            val shareBodyText =
                                "Let me recommend you this application\nDownload now:\n\nhttps://play.google.com/store/apps/details?id=" + settingActivity.packageName
                            sendIntent.putExtra(
                                "android.intent.extra.SUBJECT",
                                settingActivity.resources.getString(R.string.app_name)
                            )
                            sendIntent.putExtra("android.intent.extra.TEXT", shareBodyText)
                            settingActivity.startActivity(
                                Intent.createChooser(
                                    sendIntent,
                                    "choose one"
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java)
                    }
                }
            }

            // Prefs.getInstance() is called before the static getBoolean read. The dialog shows
            // only while IS_GONE_RATE is false and the activity holds a non-null ratingDialog,
            // whose rated is set to true before show().
            6 -> {
                settingPresenter = mModel
                if (settingPresenter != null) {
                    if (BasePresenter.canClick()) {
                        settingActivity = settingPresenter.view as SettingActivity
                        Prefs.getInstance()
                        if (!Prefs.getBoolean("IS_GONE_RATE", false)) {
                            val ratingDialog: RatingDialogFragment? = settingActivity.ratingDialog
                            if (ratingDialog != null) {
                                ratingDialog.rated = true
                            }
                            ratingDialog?.show(settingActivity.supportFragmentManager, "RatingDialog")
                        }
                    }
                }
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the all-ones value from init with bit 1 only, so the first executeBindings()
            // attaches listeners.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings().
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Slot 15 (layout_native) is also cast to FrameLayout and passed to the superclass.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.llSetting, 9)
            sViewsWithIds.put(R.id.imgLanguage, 10)
            sViewsWithIds.put(R.id.imgHowUse, 11)
            sViewsWithIds.put(R.id.imgPolicy, 12)
            sViewsWithIds.put(R.id.imgShare, 13)
            sViewsWithIds.put(R.id.imgRate, 14)
            sViewsWithIds.put(R.id.layout_native, 15)
        }
    }

    init {
        // All bits start set; invalidateAll() at the end of init overwrites this.
        mDirtyFlags = -0x1
        imgBack = bindings[1] as AppCompatImageView
        imgBack.tag = null
        layoutHowUse = bindings[3] as RelativeLayout
        layoutHowUse.tag = null
        layoutLanguage = bindings[2] as RelativeLayout
        layoutLanguage.tag = null
        layoutPolicy = bindings[4] as RelativeLayout
        layoutPolicy.tag = null
        layoutShare = bindings[5] as RelativeLayout
        layoutShare.tag = null
        // Slot 8 is null in a layout without that view, and then no nested binding is made.
        val containerView = bindings[8]
        containerView?.let { NativeAdLoadingBinding.bindAlternate(it as View) }
        overlay.tag = null
        sheetContainer.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Tagging the root lets DataBindingUtil.getBinding return this instance for the view.
        _view.setTag(R.id.dataBinding, this)
        // Listeners exist before invalidateAll, so the first pass has them to attach.
        mRateListener = ClickListener(6, 0, this)
        mPolicyListener = ClickListener(4, 0, this)
        mShareListener = ClickListener(5, 0, this)
        mLanguageListener = ClickListener(2, 0, this)
        mFeedbackListener = ClickListener(3, 0, this)
        mCloseListener = ClickListener(1, 0, this)
        invalidateAll()
    }
}
