// Stands in for an AppCompat-internal static flag the application reads once at start and drops.
package androidx.appcompat.widget;

public final class f4_2 {
    public static boolean a;

    private f4_2() {
    }
}
