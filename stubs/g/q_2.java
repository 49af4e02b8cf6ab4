// Stands in for an AppCompat-internal static the application reads once at start and drops.
package g;

public final class q_2 {
    public static Object b;

    private q_2() {
    }
}
