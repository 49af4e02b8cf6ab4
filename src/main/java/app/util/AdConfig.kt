package app.util

import app.base.ModeHandler
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The ad switches from remote config (written at start by the config fetch, TaskResultHandler) and
 * the ads kept for later. The screens read several switches under other names than the fetch
 * writes; those names read and write the same value.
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

    // The same switches under the names the screens read.
    var isNativeSettingEnabled by ::nativeSetting
    var isNativePermissionEnabled by ::nativePermissionInapp
    var permissionNativeEnabled by ::nativePermission
    var favoriteNativeEnabled by ::nativeFavorite
    var nativeFavoriteEnabled by ::nativeFavorite
    var favoriteSelectNativeEnabled by ::nativeFavoriteSelect
    var isNative1Enabled by ::nativeLanguage
    var isNative2Enabled by ::nativeLanguageSelect
    var isShowNativeBack by ::nativeBack
    var nativeBackEnabled by ::nativeBack
    var nativeExitEnabled by ::nativeExit
    var exitNativeEnabled by ::nativeExit
    var interItemEnabled by ::interItem
    val isInterItemEnabled by ::interItem
    var interstitialEnabled by ::interItem
    var interBackEnabled by ::interBack
    var showBackInterstitial by ::interBack
    var showIntroInterstitial by ::interIntro
    var interIntervalSeconds by ::intervalShowInterstitial
    var isBannerSplashEnabled by ::bannerAll
    var bannerAllEnabled by ::bannerAll
    var isShowNativeTutorial by ::nativeGuide
    var nativeIntro1Enabled by ::nativeIntro1
    var nativeIntro2Enabled by ::nativeIntro2
    var nativeIntro3Enabled by ::nativeIntro3
    var nativeIntro4Enabled by ::nativeIntro4
    var nativeHomeEnabled by ::nativeHome
    var isNativeAllEnabled by ::nativeCreation
    var useCollapsibleBanner by ::bannerCollapse
    var isCollapsibleBannerEnabled by ::bannerCollapse
    val isBannerEnabled by ::banner
    var bannerMode by ::switchBannerCollapseBannerDefault
    var homeBannerAlt by ::switchBannerCollapseBannerDefault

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
    var nativeBackAd by ::cachedBackToHomeAd
    var cachedExitAd: NativeAd? = null
    var nativeExitAd by ::cachedExitAd
    var exitNativeAd by ::cachedExitAd
    var mNative1: NativeAd? = null
    var mNative2: NativeAd? = null
    var permissionNativeAd: NativeAd? = null
    var favoriteNativeAd: NativeAd? = null
    var nativeFavoriteAd by ::favoriteNativeAd
    var favoriteSelectNativeAd: NativeAd? = null
    var interItemAd: InterstitialAd? = null
    var mInterItem by ::interItemAd
    var interstitialAd by ::interItemAd
    var interBackAd: InterstitialAd? = null
    var backInterstitial by ::interBackAd
    var interAll: InterstitialAd? = null
    var interViewResult: InterstitialAd? = null
    @JvmField
    var interstitial: InterstitialAd? = null
    var lastInterShownTime = 0L
    var lastInterstitialTime by ::lastInterShownTime

    /** The ad helper, under each name the screens use. */
    @JvmField
    val modeHandler = ModeHandler()
    val mode get() = modeHandler
    val helper get() = modeHandler
    val appHelper get() = modeHandler
    val instance get() = modeHandler
    val appStatus get() = modeHandler
    val adSettings get() = modeHandler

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
