// Stands in for R8's API-level outline class (renamed compat.FrameBindingRoot): the API 26 call
// AppWidgetManager.requestPinAppWidget moved out of its caller.
package compat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

public final class FrameBindingRoot {
    private FrameBindingRoot() {
    }

    public static boolean requestPinAppWidget(AppWidgetManager manager, ComponentName provider,
            PendingIntent successCallback) {
        return manager.requestPinAppWidget(provider, null, successCallback);
    }
}
