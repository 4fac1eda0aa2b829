/*
 * Configures a WebView for hosted pages in one call to init. JavaScript, DOM storage, a wide
 * viewport and optional zoom are turned on, then page start, finish, navigation and error events
 * are passed to one OnWebViewListener. Progress and title events go through BridgeWebChromeClient,
 * which receives the same activity, view and listener. Until init runs, the listener hears
 * nothing.
 */
package com.solvanix.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView set up for the app's pages: JavaScript and DOM storage on, page events forwarded to an
 * {@link OnWebViewListener}, progress and titles through {@link BridgeWebChromeClient}.
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(Activity activity, boolean supportZoom, final OnWebViewListener listener) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays pages out at their declared viewport width, then
        // zooms out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(supportZoom);
        settings.setBuiltInZoomControls(supportZoom);
        // Zoom is by pinch only: zoom support and built-in zoom follow supportZoom, but the
        // on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                listener.onPageStarted(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                listener.onPageFinished(view, url);
            }

            // The WebResourceRequest variant hands every navigation on to this one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The listener's answer is returned as it is, so true keeps the WebView from
                // loading url.
                return listener.onOverrideUrlLoading(view, url);
            }

            // Called for main-frame load errors.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                listener.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        setWebChromeClient(new BridgeWebChromeClient(activity, this, listener));
    }
}
