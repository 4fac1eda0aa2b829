package com.solvanix.wallpaper;

/**
 * Entry point Hilt uses to fill LoginActivity's injected fields.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
