/*
 * Member-injection entry point that Hilt calls to fill CategoryHomeActivity's injected fields.
 */
package com.solvanix.wallpaper.mvvm.ui.category;

public interface CategoryHomeActivity_GeneratedInjector {
  void injectCategoryHomeActivity(CategoryHomeActivity categoryHomeActivity);
}
