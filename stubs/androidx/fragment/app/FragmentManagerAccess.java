// Reaches the served FragmentManager's package-private and private back-press members, for the
// obfuscated names app.back.TargetedBackDispatcher calls (see
// androidx/activity/FragmentManagerMembers.kt).
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

public final class FragmentManagerAccess {
    private FragmentManagerAccess() {
    }

    public static boolean execPendingActions(FragmentManager manager, boolean allowStateLoss) {
        return manager.execPendingActions(allowStateLoss);
    }

    public static OnBackPressedCallback backPressedCallback(FragmentManager manager) {
        return (OnBackPressedCallback) field(manager, "mOnBackPressedCallback");
    }

    public static OnBackPressedDispatcher backPressedDispatcher(FragmentManager manager) {
        return (OnBackPressedDispatcher) field(manager, "mOnBackPressedDispatcher");
    }

    private static Object field(FragmentManager manager, String name) {
        try {
            java.lang.reflect.Field field = FragmentManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FragmentManager has no " + name, e);
        }
    }
}
