// Stands in for the data-binding runtime's ObservableField under its renamed name: the value is the
// public field c (what the bindings read), get/set go through it and set notifies as the served
// ObservableField does; g(v) = set, e() = notifyChange.
package androidx.databinding;

public class h_2<T> extends ObservableField<T> {
    public T c;

    public h_2(T value) {
        c = value;
    }

    public h_2() {
    }

    @Override
    public T get() {
        return c;
    }

    @Override
    public void set(T value) {
        if (value != c) {
            c = value;
            notifyChange();
        }
    }

    public void g(T value) {
        set(value);
    }

    public void e() {
        notifyChange();
    }
}
