// Stands in for an R8-merged class of static helpers (placed in Glide's package, not Glide's API):
// h = ContextCompat.checkSelfPermission == GRANTED, M = ActivityCompat.requestPermissions for one
// permission, w = AppCompatResources.getDrawable, D = "on the main thread".
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class d_2 {
    private d_2() {
    }

    public static boolean h(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void M(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static Drawable w(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static boolean D() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
