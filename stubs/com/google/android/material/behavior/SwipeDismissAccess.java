// Reads the served SwipeDismissBehavior's package-private drag helper for
// app.dispatch.LifecycleRunnable (see app/dispatch/SwipeDismissDragHelper.kt).
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static ViewDragHelper dragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }
}
