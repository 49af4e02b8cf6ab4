/*
 * Binds a three-slot layout: mapBindings fills the slots once, slots 1 and 2 go to
 * WebBrowserBindingBase, and slot 0 is kept here as rootLayout. invalidateAll() sets a flag and
 * requests a rebind, and executeBindings() only clears it. setVariable() accepts id 5 without
 * keeping the value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ar.privivik.anime.drawsketch.picture.paper.R;

import app.browser.BrowserPresenter;

public final class WebBrowserBinding extends WebBrowserBindingBase {

    /**
     * Gives swRefresh slot 1 and webViewBrowser slot 2; slot 0 is the layout root.
     */
    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.swRefresh, 1);
        idMap.put(R.id.webViewBrowser, 2);
    }

    public long dirtyFlags = -1L;
    /**
     * Slot 0, the FrameLayout root. Unlike the other two views it is held in this class, not in
     * the base.
     */
    public final FrameLayout rootLayout;

    public WebBrowserBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, idMap));
    }

    // Receives the views mapped once by the public constructor.
    private WebBrowserBinding(View view, Object[] bindings) {
        super(
                null,
                view,
                (SwipeRefreshLayout) bindings[1],
                (WebView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags before the first pass, so hasPendingBindings() returns true until
        // executeBindings() runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 2. executeBindings() clears them without changing any view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 must carry a BrowserPresenter or the cast throws; other ids return false.
        if (5 == variableId) {
            BrowserPresenter presenter = (BrowserPresenter) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
