// Stands in for the data-binding runtime's ViewDataBinding under the renamed name and members the
// binding classes use (constructor (root, localFieldCount, component), p m k, fields m, g_4 and l).
// It extends the served ViewDataBinding; the bindings override and call its real members.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class q_2 extends ViewDataBinding {
    /** The SDK level the generated code compares against (ViewDataBinding.SDK_INT). */
    public static int m = ViewDataBinding.getBuildSdkInt();

    /** The root view (getRoot()). */
    public final View g_4;
    /** The binding that includes this one; set by the including binding. */
    public ViewDataBinding l;

    protected q_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        g_4 = root;
    }

    protected q_2(Object bindingComponent, View root, int localFieldCount) {
        this(root, localFieldCount, bindingComponent);
    }

    /** mapBindings(component, root, numBindings, includes, viewsWithIds) without the component. */
    public static Object[] p(View root, int numBindings, Included includes,
                             SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /** inflateInternal(inflater, layoutId, parent, false, null). */
    public static ViewDataBinding m(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflateInternal(inflater, layoutId, parent, false, null);
    }

    /** getColorFromResource(view, colorRes), arguments swapped. */
    public static int k(int colorRes, View view) {
        return getColorFromResource(view, colorRes);
    }

    /** requestRebind(); an included binding asks the binding that includes it. */
    @Override
    protected void requestRebind() {
        if (l != null) {
            l.requestRebind();
        } else {
            super.requestRebind();
        }
    }

    /** ViewDataBinding.IncludedLayouts made public (the bindings name it app.db.update.IncludedLayouts). */
    public static class Included extends ViewDataBinding.IncludedLayouts {
        public Included(int bindingCount) {
            super(bindingCount);
        }
    }
}
