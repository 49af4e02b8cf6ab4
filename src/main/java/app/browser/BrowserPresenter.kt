/*
 * Browser screen presenter; on init it puts the image long-press handler on the fragment's
 * WebView, so the view must be a BrowserFragment.
 */
package app.browser

import androidx.appcompat.app.AppCompatActivity
import app.base.BasePresenter

class BrowserPresenter(mActivity: AppCompatActivity, mView: BrowserView) : BasePresenter<BrowserView>(mActivity, mView) {


    override fun onInit() {
        (view as BrowserFragment).mBinding.webViewBrowser.setOnLongClickListener(ImageLongClickListener(this))
    }


}
