// Stand-in for the ads SDK's banner configuration: placement name, banner type (2 banner,
// 4 collapsible), ad unit id and backup ad unit id.
package banner

class BannerAdConfig {
    @JvmField
    var placement: String = ""

    @JvmField
    var bannerType: Int = 2

    @JvmField
    var adUnitId: String = ""

    @JvmField
    var backupAdUnitId: String = ""
}
