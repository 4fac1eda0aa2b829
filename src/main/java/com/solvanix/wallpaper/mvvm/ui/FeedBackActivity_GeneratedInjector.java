/*
 * Member-injection entry point that Hilt calls to fill FeedBackActivity's injected fields.
 */
package com.solvanix.wallpaper.mvvm.ui;

public interface FeedBackActivity_GeneratedInjector {
  void injectFeedBackActivity(FeedBackActivity feedBackActivity);
}
