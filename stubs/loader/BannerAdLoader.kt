// Stands in for the ads SDK's banner loader: it would load a banner into the container while the
// shimmer shows; no ad loads here, so it takes the SDK's failure path at once and hides both.
package loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import banner.BannerAdConfig

class BannerAdLoader(activity: Activity, container: ViewGroup, shimmer: ViewGroup, config: BannerAdConfig) {
    init {
        container.visibility = View.GONE
        shimmer.visibility = View.GONE
    }
}
