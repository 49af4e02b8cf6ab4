// Stand-in for the ads SDK's banner loader (obfuscated n5.c_2): it loads no ad and takes the
// failure path at once, hiding the loading placeholder and the empty banner container. It takes
// the banner settings under any of their names (kh.e_2, config.BannerAdConfig).
package n5

import android.app.Activity
import android.view.View

class c_2(activity: Activity, container: View?, shimmer: View?, config: Any?) {
    init {
        shimmer?.visibility = View.GONE
        container?.visibility = View.GONE
    }
}
