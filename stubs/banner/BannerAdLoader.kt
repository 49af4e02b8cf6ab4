// Stands in for the ads SDK's banner loader (banner.BannerAdLoader; the screens pass it their
// banner settings, config.BannerAdConfig or ads.BannerAdConfig): no banner loads here, so the load
// fails at once and the banner's container and its loading shimmer are hidden.
package banner

import android.app.Activity
import android.view.View

class BannerAdLoader(activity: Activity, container: View?, shimmer: View?, config: Any) {
    init {
        container?.visibility = View.GONE
        shimmer?.visibility = View.GONE
    }
}
