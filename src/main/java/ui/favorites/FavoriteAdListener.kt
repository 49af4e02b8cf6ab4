/*
 * Forwards the two outcomes of a native ad load to FavoriteActivity; mode is kept but not read.
 */
package ui.favorites

import app.ads.AdCallback
import com.ar.privivik.anime.drawsketch.picture.paper.screen.favorite.FavoriteActivity
import com.google.android.gms.ads.nativead.NativeAd

/** The topics screen's native ad: shown once loaded; on failure the ad frame is emptied. */
class FavoriteAdListener(val activity: FavoriteActivity, val mode: Int) : AdCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity.showNativeAd(nativeAd)
    }

    override fun onAdFailed() {
        // Every child view of the container goes, whatever it holds.
        activity.mBinding.container.removeAllViews()
    }
}
