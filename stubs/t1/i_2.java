// Stands in for AndroidX core's ContextCompat.getColor under its renamed name (t1.i_2).
package t1;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class i_2 {
    private i_2() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
