/*
 * Member-injection entry point that Hilt calls to fill AttentionCategoryActivity's injected
 * fields.
 */
package com.solvanix.wallpaper.mvvm.ui;

public interface AttentionCategoryActivity_GeneratedInjector {
  void injectAttentionCategoryActivity(AttentionCategoryActivity attentionCategoryActivity);
}
