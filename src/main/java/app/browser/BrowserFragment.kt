/*
 * Shows a fixed web page in a WebView inside a pull-to-refresh layout. initData creates the
 * presenter, starts the ModeHandler loading indicator, then launches LoadWebPageJob with the
 * WebView and the URL on the main dispatcher. A pull-to-refresh only reloads the current page.
 */
package app.browser

import androidx.appcompat.app.AppCompatActivity
import app.base.BaseFragment
import app.binding.WebBrowserBindingBase
import app.base.ModeHandler
import app.util.LoadWebPageJob
import com.ar.privivik.anime.drawsketch.picture.paper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrowserFragment : BaseFragment<WebBrowserBindingBase, BrowserPresenter>(), BrowserView {
    companion object {
        const val FLAG = 0
    }

    override val layoutId get() = R.layout.fragment_browser

    private val url = "https://www.bing.com/images/search?q=easy+line+drawings&form=HDRSC3&first=1"
    override fun initData() {
        presenter = BrowserPresenter(requireActivity() as AppCompatActivity, this)
        val webView = mBinding.webViewBrowser
        ModeHandler.getInstance(webView.context)?.startLoading()
        // LoadWebPageJob is passed as the coroutine block itself, so it runs on the main thread,
        // where WebView calls have to happen.
        CoroutineScope(Dispatchers.Main).launch(block = LoadWebPageJob(webView, url))
        mBinding.refreshLayout.setOnRefreshListener {
            mBinding.webViewBrowser.reload()
            // The spinner is cleared as soon as the reload is requested, not when the page
            // finishes loading.
            mBinding.refreshLayout.isRefreshing = false
        }

    }
}
