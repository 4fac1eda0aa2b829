package com.solvanix.web;

import android.webkit.WebView;

/**
 * Page events of a {@link BridgeWebView}.
 */
public interface OnWebViewListener {

    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url);

    /**
     * @return true when the listener handled the navigation, so the WebView does not load url
     */
    boolean onOverrideUrlLoading(WebView view, String url);

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedTitle(WebView view, String title);
}
