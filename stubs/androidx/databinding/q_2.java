// Stands in for the data-binding runtime's ViewDataBinding under the renamed name and members the
// binding classes use (constructor (root, localFieldCount, component), g l n q s, r f t i, p m k,
// fields g_4 and l). It extends the served ViewDataBinding and bridges each renamed member to the
// real one both ways, so a binding may override either the renamed or the real names.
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

    private boolean inExecute, inPending, inInvalidate, inField, inVariable;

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

    // executeBindings <-> g
    @Override
    protected void executeBindings() {
        if (inExecute) return;
        inExecute = true;
        try { g(); } finally { inExecute = false; }
    }

    public void g() {
        if (inExecute) return;
        inExecute = true;
        try { executeBindings(); } finally { inExecute = false; }
    }

    // hasPendingBindings <-> l
    @Override
    public boolean hasPendingBindings() {
        if (inPending) return false;
        inPending = true;
        try { return l(); } finally { inPending = false; }
    }

    public boolean l() {
        if (inPending) return false;
        inPending = true;
        try { return hasPendingBindings(); } finally { inPending = false; }
    }

    // invalidateAll <-> n
    @Override
    public void invalidateAll() {
        if (inInvalidate) return;
        inInvalidate = true;
        try { n(); } finally { inInvalidate = false; }
    }

    public void n() {
        if (inInvalidate) return;
        inInvalidate = true;
        try { invalidateAll(); } finally { inInvalidate = false; }
    }

    // onFieldChange(localFieldId, object, fieldId) <-> q(localFieldId, fieldId, object)
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (inField) return false;
        inField = true;
        try { return q(localFieldId, fieldId, object); } finally { inField = false; }
    }

    public boolean q(int localFieldId, int fieldId, Object object) {
        if (inField) return false;
        inField = true;
        try { return onFieldChange(localFieldId, object, fieldId); } finally { inField = false; }
    }

    // setVariable <-> s
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (inVariable) return false;
        inVariable = true;
        try { return s(variableId, value); } finally { inVariable = false; }
    }

    public boolean s(int variableId, Object value) {
        if (inVariable) return false;
        inVariable = true;
        try { return setVariable(variableId, value); } finally { inVariable = false; }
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

    public void r() {
        requestRebind();
    }

    /** notifyPropertyChanged(fieldId). */
    public void f(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** updateRegistration(localFieldId, observable). */
    public boolean t(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    /** ViewDataBinding.IncludedLayouts made public (the bindings name it app.db.update.IncludedLayouts). */
    public static class Included extends ViewDataBinding.IncludedLayouts {
        public Included(int bindingCount) {
            super(bindingCount);
        }
    }

    /** executePendingBindings(). */
    public void i() {
        executePendingBindings();
    }
}
