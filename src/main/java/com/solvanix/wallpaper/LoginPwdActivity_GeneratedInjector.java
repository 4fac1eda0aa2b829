package com.solvanix.wallpaper;

/**
 * Entry point Hilt uses to fill LoginPwdActivity's injected fields.
 */
public interface LoginPwdActivity_GeneratedInjector {
  void injectLoginPwdActivity(LoginPwdActivity loginPwdActivity);
}
