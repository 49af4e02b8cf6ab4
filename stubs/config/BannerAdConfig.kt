// Stands in for the ads SDK's banner settings (config.BannerAdConfig): the unit id, the screen it
// is for, its label and its kind (2 standard, 4 collapsible).
package config

class BannerAdConfig {
    var id: String = ""
    var screenName: String = ""
    var name: String = ""
    var type: Int = 0
}
