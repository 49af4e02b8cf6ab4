// Stands in for Play Core's holder of the in-app update component under its obfuscated name
// (vc.b_2): a is the component, made on first use.
package vc;

public final class b_2 {
    public static androidx.appcompat.widget.e4_2 a;

    private b_2() {
    }
}
