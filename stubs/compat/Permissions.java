// Stands in for the permission checks R8 outlined into one AndroidX compat helper (obfuscated as
// com.bumptech.glide.d_2): isGranted is ContextCompat.checkSelfPermission compared with
// PERMISSION_GRANTED; areGranted asks it of each of several permissions.
package compat;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class Permissions {
    private Permissions() {
    }

    /** Whether the permission is granted. */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether all these permissions are granted. */
    public static boolean areGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
