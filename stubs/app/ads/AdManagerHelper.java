// Stands in for the ads SDK's helper: whether ads may be requested (the consent answer).
package app.ads;

import android.content.Context;
import com.nlbn.ads.util.w_2;

public final class AdManagerHelper {
    private AdManagerHelper() {
    }

    public static boolean canShow(Context context) {
        return w_2.f(context).c();
    }
}
