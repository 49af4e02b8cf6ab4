// Stands in for the ads SDK's banner loader (the screens pass it their BannerAdConfig): no banner
// loads here, so the load fails at once and the banner's container and its loading shimmer are
// hidden.
package banner

import android.app.Activity
import android.view.View

class BannerAdLoader(activity: Activity, container: View?, shimmer: View?, config: BannerAdConfig) {
    init {
        container?.visibility = View.GONE
        shimmer?.visibility = View.GONE
    }
}
