package com.solvanix.wallpaper;

/**
 * Entry point Hilt uses to fill RegisterActivity's injected fields.
 */
public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
