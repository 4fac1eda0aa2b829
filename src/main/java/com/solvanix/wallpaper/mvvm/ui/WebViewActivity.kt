/*
 * Hosts a single web view that loads the "url" extra and keeps all link navigation inside itself.
 * The title view captured in initTitleView shows the page title that the listener reports. Both
 * its left button and the hardware back key step back through web history before closing the
 * screen. When isShowTop is false, the web view is pulled up over the top bar area.
 */
package com.solvanix.wallpaper.mvvm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvanix.utils.LogUtils
import com.solvanix.utils.SizeUtils
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityWebViewBinding
import com.solvanix.web.OnWebViewListener
import dagger.hilt.android.AndroidEntryPoint
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.model.WebViewViewModel

/**
 * 自定义webView
 */
@AndroidEntryPoint
class WebViewActivity : WBaseActivity<WebViewViewModel, ActivityWebViewBinding>() {
    /**
     * Filled in initView from the Intent and loaded in initData.
     */
    private var url = ""
    /**
     * Kept so onReceivedTitle can update the centre title; it stays null until initTitleView is
     * called.
     */
    private var titleView: ITitleView? = null

    override fun getContentLayout(): Int {
        return R.layout.activity_web_view
    }

    override fun initTitleView(iTitleView: ITitleView) {
        titleView = iTitleView
        // Steps back through web history while there is any, and closes the screen only once none
        // is left.
        iTitleView.setOnLeftClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mBinding.wvWebView.canGoBack()) {
                    mBinding.wvWebView.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        url = intent.getStringExtra("url").toString()
        val showTopBar = intent.getBooleanExtra("isShowTop", true)
        if (!showTopBar) {
            // A -52 dp top margin slides the web view up into the top bar's space when the bar is
            // to be hidden.
            val layoutParams = mBinding.wvWebView.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams!!.setMargins(0, SizeUtils.dp2px(-52f), 0, 0)
            mBinding.wvWebView.layoutParams = layoutParams
        }
        mBinding.wvWebView.init(mBaseActivity, false, object : OnWebViewListener {
            override fun onPageStarted(view: WebView, url: String) {
            }

            override fun onPageFinished(view: WebView, url: String) {
            }

            // Every requested link is loaded in this same web view; returning true marks the
            // navigation as handled here.
            override fun onOverrideUrlLoading(view: WebView, url: String?): Boolean {
                url?.let { mBinding.wvWebView.loadUrl(it) }
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The progress bar is hidden at 100 and otherwise shown with the current value.
                if (newProgress == 100) {
                    mBinding.loadProgress.visibility = View.GONE
                } else {
                    mBinding.loadProgress.visibility = View.VISIBLE
                    mBinding.loadProgress.progress = newProgress
                }
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                if (title != null) {
                    titleView?.setCenterTitle(title)
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        LogUtils.e(url)
        mBinding.wvWebView?.loadUrl(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through web history first, and the default handling runs only when there is no
        // history.
        return if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.wvWebView.canGoBack()) {
            mBinding.wvWebView.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        /**
         * isShowTop defaults to true, which leaves the web view below the top bar.
         */
        fun startWebViewActivity(context: Context, url: String, isShowTop: Boolean? = true) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("isShowTop", isShowTop)
            context.startActivity(intent)
        }
    }
}
