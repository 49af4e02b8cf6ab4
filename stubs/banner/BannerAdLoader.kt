// Stands in for the ads SDK's banner loader (banner.BannerAdLoader): no banner loads here, so the
// load fails at once and the banner's container and its loading shimmer are hidden.
package banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup

class BannerAdLoader(activity: Activity, container: ViewGroup?, shimmer: ViewGroup?, config: config.BannerAdConfig) {
    init {
        container?.visibility = View.GONE
        shimmer?.visibility = View.GONE
    }
}
