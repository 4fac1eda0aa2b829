/*
 * Connects a WebView to its hosting Activity. Progress and title events go to an optional
 * listener, and JavaScript dialogs are answered without any UI. Fullscreen video is shown as an
 * overlay through the Activity's WindowManager. The overlay view is kept from onShowCustomView to
 * onHideCustomView so it can be removed later.
 */
package com.solvanix.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Forwards progress and title events to an optional listener, answers page alerts, cancels page
 * confirm and prompt dialogs, and shows fullscreen video in a window overlay.
 */
public class BridgeWebChromeClient extends WebChromeClient {
    private BridgeWebView webView;
    private Activity activity;
    private ValueCallback<Uri[]> valueCallback; //接收返回值
    private String systemCameraPicPath = "/sdcard/tempCameraPic.jpg";
    private OnWebViewListener onWebViewListener;

    /**
     * The Activity must be non-null, because its WindowManager is read here for the fullscreen
     * overlay; the listener may be null.
     */
    public BridgeWebChromeClient(Activity activity, BridgeWebView webView, OnWebViewListener onWebViewListener) {
        this.webView = webView;
        this.activity = activity;
        this.onWebViewListener = onWebViewListener;
        windowManager = activity.getWindowManager();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // A null listener is allowed; the progress is forwarded before the default handling runs.
        if (onWebViewListener != null) {
            onWebViewListener.onProgressChanged(view, newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // No dialog is shown; the alert is answered at once so the page's script goes on.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Cancelling makes the page's confirm() return false, and returning true keeps the WebView
        // from showing its own dialog.
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Cancelling makes the page's prompt() return null, so a script that waits for input
        // receives no value.
        result.cancel();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (onWebViewListener != null) {
            onWebViewListener.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Each console message is printed to standard output, then the default handling runs.
        System.out.println("==========onConsoleMessage==========>" + consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    public void callOnActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The callback is kept in a field, and returning true tells the WebView that this client
        // handles the chooser request.
        valueCallback = filePathCallback;
        return true;
    }

    private WindowManager windowManager;
    private View fullScreenView = null;

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // The custom view is added directly to the Activity's window as an application-type layer
        // above the page, not into the view tree.
        windowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));
        fullScreen(view);
        fullScreenView = view;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // The null check lets a hide without an earlier show pass; removeViewImmediate detaches
        // the view synchronously before the field is cleared.
        if (fullScreenView != null) {
            windowManager.removeViewImmediate(fullScreenView);
        }
        fullScreenView = null;
    }


    //全屏
    private void fullScreen(View view) {
        // Only API 19 exactly gets IMMERSIVE_STICKY. Every other level gets the same flags without
        // it, so there any touch can bring the navigation bar back.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }
}
