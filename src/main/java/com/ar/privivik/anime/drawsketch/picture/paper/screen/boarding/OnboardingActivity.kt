/*
 * Onboarding screen that binds a PagerViewModel, shows an ad loading placeholder and preloads
 * native ads for the screens that follow it. Routing and preloading read the same Prefs flags, so
 * ads are fetched only for the permission or favorite screen that will actually open next. Loaded
 * ads go into AdConfig fields, and each field is checked for null so an ad that is already cached
 * is not requested again.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.boarding

import android.content.Intent
import android.view.LayoutInflater
import app.base.BaseActivity
import app.base.ModeHandler
import callback.NativeAdCallback
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.favorite.FavoriteActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.home.HomeActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.permission.PermissionActivity
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.ConsentManager
import app.binding.ActivityOnboardingBinding
import app.binding.NativeAdLoadingBinding
import databinding.NativeButtonBotLoadingBinding
import onboarding.NativeAdRenderer
import onboarding.OnboardingListener
import onboarding.PagerViewModel
import app.tracking.ViewUtils
import app.util.AdConfig
import app.util.Prefs

class OnboardingActivity : BaseActivity<ActivityOnboardingBinding, PagerViewModel>(), OnboardingListener {

	override fun getLayoutId(): Int = R.layout.activity_onboarding

	companion object {

		const val START_POSITION = 0

		// Loads the native ad of the given intro page, or shows the plain background when ads can't be requested
		@JvmStatic
		fun showNativeIntro(activity: OnboardingActivity, position: Int) {
			// Pages 0 to 3 each get their own intro ad unit, and any other position, such as 5 or
			// -1, falls back to the first page's unit.
			val text = when (position) {
				0 -> activity.getString(R.string.native_intro1)
				1 -> activity.getString(R.string.native_intro2)
				2 -> activity.getString(R.string.native_intro3)
				3 -> activity.getString(R.string.native_intro4)
				else -> activity.getString(R.string.native_intro1)
			}

			// The ad is requested only when the device is online and consent allows ads; otherwise
			// the native slot is hidden and vTrans is shown so the page has no empty ad area.
			if (activity.isNetworkConnected() && ConsentManager.getInstance(activity).canRequestAds()) {
				ViewUtils.show(activity.mBinding.rlNative)
				ViewUtils.hide(activity.mBinding.vTrans)
				AdManager.getInstance().loadNative(activity, NativeAdRenderer(activity, 0), text)
			} else {
				ViewUtils.hide(activity.mBinding.rlNative)
				ViewUtils.show(activity.mBinding.vTrans)
			}
		}
	}


	fun openNextScreen() {
		// This flag is saved before any branch, so it is set whichever screen opens next.
		Prefs.getInstance().saveBoolean("KEY_OPEN_FIRST_CLICK2", true)

		// The permission screen comes first. The favorite screen is reached only once
		// KEY_OPEN_FIRST_CLICK3 is set, and Home only once both flags are set. Each branch
		// finishes and returns, so exactly one activity starts.
		if (!Prefs.getInstance().getBoolean("KEY_OPEN_FIRST_CLICK3", false)) {
			startActivity(Intent(this, PermissionActivity::class.java))
			finish()
			return
		}
		if (!Prefs.getInstance().getBoolean("KEY_OPEN_FIRST_CLICK4", false)) {
			startActivity(Intent(this, FavoriteActivity::class.java))
			finish()
			return
		}
		startActivity(Intent(this, HomeActivity::class.java))
		finish()

	}

	override fun initData() {
		presenter = PagerViewModel(this, this)
		mBinding.viewModel = presenter

		// The container is cleared first so a repeated initData doesn't stack a second
		// placeholder.
		mBinding.container.removeAllViews()

		// The AdMob network gets the NativeAdLoading layout, and other networks get a shimmer
		// layout.
		if (AdConfig.modeHandler.isAdmobNetwork()) {
			val loadingBinding = NativeAdLoadingBinding.inflate(LayoutInflater.from(this))

			this.mBinding.container.addView(loadingBinding.root)
		} else {
			// Shimmer placeholder shown in place of the native ad
			val buttonLoadingBinding = NativeButtonBotLoadingBinding.bind(LayoutInflater.from(this).inflate(R.layout.native_button_bot_loading, null, false))
			val shimmerLayout = buttonLoadingBinding.root

			this.mBinding.container.addView(shimmerLayout)
		}

		// This uses the same flag as openNextScreen, so the permission ad is preloaded only while
		// the permission screen is still due. Unlike the favorite ads, it also requires the AdMob
		// network.
		if (!Prefs.getInstance().getBoolean("KEY_OPEN_FIRST_CLICK3", false)) {
			if (ModeHandler.isNetworkConnected(this@OnboardingActivity)) {
				if (AdConfig.permissionNativeAd == null) {
					if (AdConfig.modeHandler.isAdmobNetwork()) {
						if (ConsentManager.getInstance(this).canRequestAds()){
							if (AdConfig.nativePermission) {
								AdManager.getInstance().loadNative(this, NativeAdCallback(8),  getString(R.string.native_permission))
							}
						}
					}
				}
			}
		}

		// The favorite-select and favorite ads are preloaded independently. Each is skipped when
		// its AdConfig field already holds an ad or its AdConfig switch is off.
		if (!Prefs.getInstance().getBoolean("KEY_OPEN_FIRST_CLICK4", false)) {
			if (ModeHandler.isNetworkConnected(this@OnboardingActivity)) {
				if (ConsentManager.getInstance(this).canRequestAds()) {
					if (AdConfig.favoriteSelectNativeAd == null) {
						if (AdConfig.nativeFavoriteSelect) {
							AdManager.getInstance().loadNative(this, NativeAdCallback(2), getString(R.string.native_favorite_select))
						}
					}
				}
			}

			if (ModeHandler.isNetworkConnected(this@OnboardingActivity)) {
				if (ConsentManager.getInstance(this).canRequestAds()) {
					if (AdConfig.favoriteNativeAd == null) {
						if (AdConfig.nativeFavorite) {
							AdManager.getInstance().loadNative(this, NativeAdCallback(1), getString(R.string.native_favorite))
						}
					}
				}
			}
		}
	}
}
