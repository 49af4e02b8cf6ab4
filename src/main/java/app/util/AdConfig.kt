/*
 * A single process-wide object of mutable fields that any screen can read and write. It holds the
 * remote-config switches, the banner unit ids and the preloaded ads. NativeAdCallback fills the
 * cached native slots. Nothing in this object loads, clears or expires an ad, so each slot keeps
 * its last value until a caller replaces it or the process ends.
 */
package app.util

import app.base.ModeHandler
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The ad switches from remote config (written at start by the config fetch, TaskResultHandler) and
 * the ads kept for later.
 */
object AdConfig {
    // Switches the config fetch writes.
    var nativeLanguage = false
    var nativeLanguageSetting = false
    var nativeLanguageSelect = false
    var nativeIntro1 = false
    var nativeIntro2 = false
    var nativeIntro3 = false
    var nativeIntro4 = false
    var nativePermission = false
    var nativePermissionStorage = false
    var nativePermissionCamera = false
    var nativePermissionNotification = false
    var nativePermissionInapp = false
    var bannerCollapse = false
    var banner = false
    var nativeHome = false
    var nativeFavorite = false
    var nativeFavoriteSelect = false
    var nativeCreative = false
    var nativeCreation = false
    var nativeGuide = false
    var interItem = false
    var nativeProfile = false
    var interBack = false
    var nativeExit = false
    var nativeBack = false
    var intervalShowInterstitial = 0
    var cbFetchInterval = 0
    var bannerAll = false
    var nativeFunction = false
    var switchBannerCollapseBannerDefault = false
    var interIntro = false
    var nativeSetting = false

    // Switches no fetch writes (remote config's default, off).
    var bannerEnabled = false
    var altBannerEnabled = false
    var homeBannerEnabled = false
    var homeBannerAltEnabled = false
    var interAllEnabled = false
    var isShowInterViewResult = false
    var isShowNativeViewResult = false
    @JvmField
    var showAd = false

    // Ad unit ids of the banners.
    var bannerAdUnitId = ""
    var bannerId = ""
    var bannerAllOption = ""

    // Ads kept for later, and when an interstitial was last shown.
    var cachedBackToHomeAd: NativeAd? = null
    var cachedExitAd: NativeAd? = null
    var mNative1: NativeAd? = null
    var mNative2: NativeAd? = null
    var permissionNativeAd: NativeAd? = null
    var favoriteNativeAd: NativeAd? = null
    var favoriteSelectNativeAd: NativeAd? = null
    /**
     * The interstitial slots start null, and nothing in this object fills them.
     */
    var interItemAd: InterstitialAd? = null
    var interBackAd: InterstitialAd? = null
    var interAll: InterstitialAd? = null
    var interViewResult: InterstitialAd? = null
    @JvmField
    var interstitial: InterstitialAd? = null
    var lastInterShownTime = 0L

    /** The ad helper. */
    @JvmField
    val modeHandler = ModeHandler()

    /**
     * Named like a purchase check, but it only turns the back-to-home native ad on (and picks the
     * ad's background): true for an install from an ad campaign (ModeHandler.isAdmobNetwork).
     */
    fun isPremium(): Boolean = modeHandler.isAdmobNetwork()

    /** Whether native ads use the large layout (remote config's default: no). */
    fun isLargeLayout(): Boolean = false

    /** Whether native ads put the media on the left (remote config's default: no). */
    fun isLeftMediaLayout(): Boolean = false
}
