// Stands in for an R8-merged copy of ContextCompat: getColor(context, colorRes).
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
