// Reads the served SwipeDismissBehavior's package-private drag helper, for the obfuscated name
// app.dispatch.LifecycleRunnable uses (see app/dispatch/SwipeDismissNames.kt).
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static ViewDragHelper dragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }
}
