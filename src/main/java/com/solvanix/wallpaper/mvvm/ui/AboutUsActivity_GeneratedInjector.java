/*
 * Member-injection entry point that Hilt calls to fill AboutUsActivity's injected fields.
 */
package com.solvanix.wallpaper.mvvm.ui;

public interface AboutUsActivity_GeneratedInjector {
  void injectAboutUsActivity(AboutUsActivity aboutUsActivity);
}
