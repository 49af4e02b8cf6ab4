// Stands in for the data-binding runtime's ObservableInt under its renamed name: the value is the
// public field c, get/set go through it and set notifies as the served ObservableInt does;
// g(v) = set, e() = notifyChange.
package androidx.databinding;

public class i_2 extends ObservableInt {
    public int c;

    public i_2(int value) {
        c = value;
    }

    public i_2() {
    }

    @Override
    public int get() {
        return c;
    }

    @Override
    public void set(int value) {
        if (value != c) {
            c = value;
            notifyChange();
        }
    }

    public void g(int value) {
        set(value);
    }

    public void e() {
        notifyChange();
    }
}
