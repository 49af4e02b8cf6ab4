// Stands in for an SDK initialiser the application calls at start with itself; nothing to start
// here.
package id;

import android.content.Context;

public final class g_2 {
    private g_2() {
    }

    public static void f(Context context) {
    }
}
