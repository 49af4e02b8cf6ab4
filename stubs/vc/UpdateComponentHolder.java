// Stands in for Play Core's holder of the in-app update component under its obfuscated name
// (vc.b_2): component is the component, made on first use.
package vc;

public final class UpdateComponentHolder {
    public static androidx.appcompat.widget.e4_2 component;

    private UpdateComponentHolder() {
    }
}
