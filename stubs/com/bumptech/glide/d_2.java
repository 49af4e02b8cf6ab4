// Stands in for the renamed AndroidX compat helpers the bindings and screens call under
// com.bumptech.glide.d_2 (ContextCompat.getDrawable, ContextCompat.checkSelfPermission,
// ActivityCompat.requestPermissions; k: all of several granted); each hands on to the served AndroidX call.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class d_2 {
    private d_2() {
    }

    /** The drawable of this resource id. */
    public static Drawable w(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** Whether the permission is granted. */
    public static boolean h(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether all these permissions are granted. */
    public static boolean k(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!h(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Asks for one permission; the answer comes to the activity's onRequestPermissionsResult. */
    public static void M(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
    }
}
