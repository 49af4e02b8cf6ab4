/*
 * Abstract binding that keeps a SwipeRefreshLayout and a WebView as final fields in parameter
 * order, and passes 0 as the number of observable local fields ViewDataBinding tracks.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class WebBrowserBindingBase extends ViewDataBinding {
    public WebBrowserBindingBase(Object obj, View view, SwipeRefreshLayout swipeRefreshLayout, WebView webViewBrowser) {
        super(obj, view, 0);
        this.refreshLayout = swipeRefreshLayout;
        this.webViewBrowser = webViewBrowser;
    }

    public final SwipeRefreshLayout refreshLayout;
    public final WebView webViewBrowser;
}
