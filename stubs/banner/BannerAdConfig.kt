// Stands in for the ads SDK's banner settings (unit ids, label and banner type) as the splash
// screen fills them; no banner loads here (see loader.BannerAdLoader).
package banner

class BannerAdConfig {
    var primaryAdUnitId: String = ""
    var secondaryAdUnitId: String = ""
    var text: String = ""
    var bannerType: Int = 0
}
