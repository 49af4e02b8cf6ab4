// Stands in for the data-binding runtime's DataBindingUtil under the renamed name and members the
// base classes use: a(view, layoutId) = bind, b(parent, startChildren, layoutId) = the body of
// setContentView (bind the views added to the content frame), a = the app's mapper. Hands on to
// the served DataBindingUtil.
package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

public final class e_2 {
    /** The mapper the runtime loads (androidx.databinding.DataBinderMapperImpl). */
    public static DataBinderMapperImpl a = new DataBinderMapperImpl();

    private e_2() {
    }

    public static <T extends ViewDataBinding> T a(View root, int layoutId) {
        return DataBindingUtil.bind(null, root, layoutId);
    }

    public static <T extends ViewDataBinding> T b(ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return DataBindingUtil.bind(null, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return DataBindingUtil.bind(null, children, layoutId);
    }
}
