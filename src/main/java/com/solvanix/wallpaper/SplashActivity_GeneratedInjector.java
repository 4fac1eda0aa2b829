package com.solvanix.wallpaper;

/**
 * Entry point Hilt uses to fill SplashActivity's injected fields.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
