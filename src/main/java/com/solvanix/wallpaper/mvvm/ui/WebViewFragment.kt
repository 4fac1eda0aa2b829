/*
 * Shows one fixed web page inside a fragment and keeps every link the user follows inside the same
 * web view. initView sets the web view up with a listener, and that listener drives the loading
 * bar from progress callbacks. initData then logs the address and loads the page. The listener has
 * to be installed before the first load so that the bar follows that load too.
 */
package com.solvanix.wallpaper.mvvm.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.solvanix.utils.LogUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentWebViewBinding
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.model.vip.FragmentWebViewModel
import com.solvanix.web.OnWebViewListener

class WebViewFragment : WBaseFragment<FragmentWebViewModel, FragmentWebViewBinding>() {

    /**
     * Page address, loaded once in initData and also written to the error log there.
     */
    private val url = "https://web.example/"

    companion object {
        /**
         * Creates a fresh fragment with no arguments, so nothing has to be restored from a bundle.
         */
        fun getInstance(): WebViewFragment = WebViewFragment()
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_web_view
    }

    override fun initTitle(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Every access to the binding is a safe call, so nothing happens while no binding is
        // present.
        mBinding?.wvWebView?.init(mBaseActivity, false, object : OnWebViewListener {
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

            }

            override fun onReceivedTitle(view: WebView?, title: String?) {

            }

            override fun onPageStarted(view: WebView?, url: String?) {

            }

            override fun onPageFinished(view: WebView?, url: String?) {

            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the bar is hidden. Any other value, for example 40, shows the bar and
                // sets it to 40, so the next load makes it visible again.
                if (newProgress == 100) {
                    mBinding?.loadProgress?.visibility = View.GONE
                } else {
                    mBinding?.loadProgress?.visibility = View.VISIBLE
                    mBinding?.loadProgress?.progress = newProgress
                }
            }

            // Every requested URL is loaded into this same web view and reported as handled by
            // returning true. A null URL loads nothing but is still reported as handled.
            override fun onOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { mBinding?.wvWebView?.loadUrl(it) }
                return true
            }

        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        LogUtils.e(url)
        mBinding?.wvWebView?.loadUrl(url)
    }
}
