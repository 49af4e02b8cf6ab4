// Stand-in for the ads SDK's banner configuration (obfuscated kh.e_2, also ads., banner. and
// config.BannerAdConfig): placement name (a), banner type (b: 2 banner, 4 collapsible), ad unit id
// (c) and backup ad unit id (d), also under the names the screens give them.
package kh

class e_2 {
    @JvmField
    var a: String = ""

    @JvmField
    var b: Int = 2

    @JvmField
    var c: String = ""

    @JvmField
    var d: String = ""

    var placement by ::a
    var text by ::a
    var name by ::a
    var mode by ::b
    var bannerType by ::b
    var type by ::b
    var adUnitId by ::c
    var primaryAdUnitId by ::c
    var id by ::c
    var backupAdUnitId by ::d
    var secondaryAdUnitId by ::d
    var screenName by ::d
}
