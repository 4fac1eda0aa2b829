package com.solvanix.wallpaper;

/**
 * Entry point Hilt uses to fill MainActivity's injected fields.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
