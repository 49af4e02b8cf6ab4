// Stands in for the data-binding runtime's ObservableBoolean under its renamed name: the value is
// the public field c, get/set go through it and set notifies as the served ObservableBoolean does;
// g(v) = set, e() = notifyChange.
package androidx.databinding;

public class g_2 extends ObservableBoolean {
    public boolean c;

    public g_2(boolean value) {
        c = value;
    }

    public g_2() {
    }

    @Override
    public boolean get() {
        return c;
    }

    @Override
    public void set(boolean value) {
        if (value != c) {
            c = value;
            notifyChange();
        }
    }

    public void g(boolean value) {
        set(value);
    }

    public void e() {
        notifyChange();
    }
}
