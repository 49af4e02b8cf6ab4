/*
 * Places a loaded native ad into the ad container of one of several screens, and later empties
 * that container, keyed by the integer type fixed at construction. Both callbacks dispatch on the
 * same type values, so for a given instance the load branch and the clear branch point at the same
 * screen. Most branches inflate a layout variant picked by AdConfig.isLargeLayout(), replace the
 * container's children with it, then hand the view to AdManager to fill with the ad's assets.
 */
package onboarding

import android.view.LayoutInflater
import app.ads.AdCallback
import app.binding.NativeAdBinding
import app.home.ProfileFragment
import app.draw.home.HomeFragment
import app.tracking.hide
import app.tracking.show
import app.util.AdConfig
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.boarding.OnboardingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.creation.MyCreationActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.market.MarketActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.permission.PermissionActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.setting.SettingActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.single_permission.SinglePermissionActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.tutorialuse.TutorialActivity
import com.ar.privivik.anime.drawsketch.picture.paper.screen.viewresult.ViewResultActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager

/**
 * Shows a loaded native ad on a screen; [type] selects which screen [target] is.
 */
class NativeAdRenderer(val target: Any, val type: Int) : AdCallback() {

    /**
     * type picks both the screen and the cast of target: 0 OnboardingActivity, 1
     * MyCreationActivity, 2 HomeFragment, 3 ProfileFragment, 4 MarketActivity, 5
     * PermissionActivity, 6 SettingActivity, 7 SinglePermissionActivity, 8 TutorialActivity, and
     * any other value, negatives included, ViewResultActivity. A target of another class throws
     * ClassCastException.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (type) {
            0 -> {
                val activity = target as OnboardingActivity
                val inflater = LayoutInflater.from(activity)
                // Unlike the other screens, here the non-large case uses the plain bottom layout
                // and only the large case uses the full media-left variant.
                val adView =
                    if (!AdConfig.isLargeLayout()) NativeAdBinding.inflateBot(inflater).root
                    else NativeAdBinding.inflateBotHorizontalMediaLeftFull(inflater).root
                // Reveals the native area and hides vTrans before the ad view goes in.
                activity.mBinding.rlNative.show()
                activity.mBinding.vTrans.hide()
                // Clearing first means a repeated load replaces the earlier ad view instead of
                // stacking a second one in the container.
                activity.mBinding.container.removeAllViews()
                activity.mBinding.container.addView(adView)
                // The view is populated after it is attached, so the ad assets are bound into the
                // view already in the container.
                AdManager.getInstance().populateNativeAdView(nativeAd, adView)
            }

            1 -> {
                val activity = target as MyCreationActivity
                // Large layouts get the full media-left variant, others the plain media-left
                // variant; ProfileFragment, SettingActivity and TutorialActivity follow the same
                // rule.
                val adView = if (AdConfig.isLargeLayout()) NativeAdBinding.inflateBotHorizontalMediaLeftFull(LayoutInflater.from(activity)).root
                else NativeAdBinding.inflateBotHorizontalMediaLeft(LayoutInflater.from(activity)).root
                activity.mBinding.container.removeAllViews()
                activity.mBinding.container.addView(adView)
                AdManager.getInstance().populateNativeAdView(nativeAd, adView)
            }

            2 -> {
                val fragment = target as HomeFragment
                // Home always uses one fixed layout, inflated without a parent and cast to
                // NativeAdView, whatever the large-layout setting says.
                val nativeAdView = LayoutInflater.from(fragment.requireActivity())
                    .inflate(R.layout.ads_native_bot_horizontal, null) as NativeAdView
                fragment.mBinding.topContainer.removeAllViews()
                fragment.mBinding.topContainer.addView(nativeAdView)
                AdManager.getInstance().populateNativeAdView(nativeAd, nativeAdView)
            }

            3 -> {
                val fragment = target as ProfileFragment
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // to an activity when the ad arrives.
                val adView = if (AdConfig.isLargeLayout()) NativeAdBinding.inflateBotHorizontalMediaLeftFull(LayoutInflater.from(fragment.requireActivity())).root
                else NativeAdBinding.inflateBotHorizontalMediaLeft(LayoutInflater.from(fragment.requireActivity())).root
                fragment.mBinding.frameContainer.removeAllViews()
                fragment.mBinding.frameContainer.addView(adView)
                AdManager.getInstance().populateNativeAdView(nativeAd, adView)
            }

            4 -> {
                val activity = target as MarketActivity
                // Market, SinglePermission and the fallback screen always inflate the media-left
                // layout; the large-layout setting only swaps the content background between the
                // stroked and no-stroke drawables.
                val binding = NativeAdBinding.inflateBotHorizontalMediaLeft(activity.layoutInflater)
                if (AdConfig.isLargeLayout()) binding.adUnitContent.setBackgroundResource(
                    R.drawable.bg_native_no_stroke
                )
                else binding.adUnitContent.setBackgroundResource(R.drawable.bg_native)
                activity.mBinding.rlNative.show()
                activity.mBinding.frame.removeAllViews()
                activity.mBinding.frame.addView(binding.root)
                AdManager.getInstance().populateNativeAdView(nativeAd, binding.root)
            }

            5 -> {
                val activity = target as PermissionActivity
                // Inflation and binding are left entirely to PermissionActivity.populateNativeAd;
                // this class touches none of its views on load.
                activity.populateNativeAd(nativeAd)
            }

            6 -> {
                val activity = target as SettingActivity
                val adView =
                    if (AdConfig.isLargeLayout()) NativeAdBinding.inflateBotHorizontalMediaLeftFull(
                        LayoutInflater.from(activity)
                    ).root
                    else NativeAdBinding.inflateBotHorizontalMediaLeft(LayoutInflater.from(activity)).root
                activity.mBinding.overlay.removeAllViews()
                activity.mBinding.overlay.addView(adView)
                AdManager.getInstance().populateNativeAdView(nativeAd, adView)
            }

            7 -> {
                val activity = target as SinglePermissionActivity
                // Same layout and background rule as the Market branch, placed into frameLayout.
                val binding = NativeAdBinding.inflateBotHorizontalMediaLeft(activity.layoutInflater)
                if (AdConfig.isLargeLayout()) binding.adUnitContent.setBackgroundResource(
                    R.drawable.bg_native_no_stroke
                )
                else binding.adUnitContent.setBackgroundResource(R.drawable.bg_native)
                activity.mBinding.rlNative.show()
                activity.mBinding.frameLayout.removeAllViews()
                activity.mBinding.frameLayout.addView(binding.root)
                AdManager.getInstance().populateNativeAdView(nativeAd, binding.root)
            }

            8 -> {
                val activity = target as TutorialActivity
                val adView =
                    if (AdConfig.isLargeLayout()) NativeAdBinding.inflateBotHorizontalMediaLeftFull(
                        LayoutInflater.from(activity)
                    ).root
                    else NativeAdBinding.inflateBotHorizontalMediaLeft(LayoutInflater.from(activity)).root
                activity.mBinding.adContainer.removeAllViews()
                activity.mBinding.adContainer.addView(adView)
                AdManager.getInstance().populateNativeAdView(nativeAd, adView)
            }

            else -> {
                // Reached for every type other than 0 to 8, so an unexpected type value casts
                // target to ViewResultActivity.
                val activity = target as ViewResultActivity
                val binding = NativeAdBinding.inflateBotHorizontalMediaLeft(activity.layoutInflater)
                if (AdConfig.isLargeLayout()) binding.adUnitContent.setBackgroundResource(
                    R.drawable.bg_native_no_stroke
                )
                else binding.adUnitContent.setBackgroundResource(R.drawable.bg_native)
                activity.mBinding.rlNative.show()
                activity.mBinding.container.removeAllViews()
                activity.mBinding.container.addView(binding.root)
                AdManager.getInstance().populateNativeAdView(nativeAd, binding.root)
            }
        }

    }

    /**
     * Empties, per type, the container of the screen chosen by the same mapping as
     * onNativeAdLoaded, with the same ClassCastException on a mismatched target. It only removes
     * child views and leaves visibility changes such as rlNative untouched.
     */
    override fun clearAdViews() {
        when (type) {
            0 -> {
                (target as OnboardingActivity).mBinding.container.removeAllViews()
            }
            1 -> {
                (target as MyCreationActivity).mBinding.container.removeAllViews()
            }
            2 -> {
                (target as HomeFragment).mBinding.topContainer.removeAllViews()
            }
            3 -> {
                (target as ProfileFragment).mBinding.frameContainer.removeAllViews()
            }
            4 -> {
                (target as MarketActivity).mBinding.frame.removeAllViews()
            }
            // Loading for this screen goes through populateNativeAd, but clearing reaches into its
            // container directly.
            5 -> {
                (target as PermissionActivity).mBinding.container.removeAllViews()
            }
            6 -> {
                (target as SettingActivity).mBinding.overlay.removeAllViews()
            }
            7 -> {
                (target as SinglePermissionActivity).mBinding.frameLayout.removeAllViews()
            }
            8 -> {
                (target as TutorialActivity).mBinding.adContainer.removeAllViews()
            }
            else -> {
                (target as ViewResultActivity).mBinding.container.removeAllViews()
            }
        }
    }
}
