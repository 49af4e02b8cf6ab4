// Stands in for the ads SDK's helper: whether ads may be requested (the consent answer).
package app.ads;

import android.content.Context;
import com.nlbn.ads.util.ConsentManager;

public final class AdManagerHelper {
    private AdManagerHelper() {
    }

    public static boolean canShow(Context context) {
        return ConsentManager.getInstance(context).canRequestAds();
    }
}
