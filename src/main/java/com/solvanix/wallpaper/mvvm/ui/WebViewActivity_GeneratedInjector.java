/*
 * Member-injection entry point that Hilt calls to fill WebViewActivity's injected fields.
 */
package com.solvanix.wallpaper.mvvm.ui;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
