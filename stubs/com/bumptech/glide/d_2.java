// Stands in for the AndroidX core helpers that R8 merged under com.bumptech.glide.d_2 (not Glide):
// h = ContextCompat.checkSelfPermission is granted, k = all of them are granted,
// M = ActivityCompat.requestPermissions of one permission, w = ContextCompat.getDrawable.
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

    public static boolean h(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean k(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!h(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void M(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static Drawable w(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
