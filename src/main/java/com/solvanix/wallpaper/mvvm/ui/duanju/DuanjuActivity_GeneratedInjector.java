/*
 * Member-injection entry point that Hilt calls to fill DuanjuActivity's injected fields.
 */
package com.solvanix.wallpaper.mvvm.ui.duanju;

public interface DuanjuActivity_GeneratedInjector {
  void injectDuanjuActivity(DuanjuActivity duanjuActivity);
}
