package androidx.databinding;

/**
 * The binding component the data-binding runtime passes to bindings (the build generates it; the
 * app's bindings use no binding-adapter instances, so it has no members).
 */
public interface DataBindingComponent {
}
