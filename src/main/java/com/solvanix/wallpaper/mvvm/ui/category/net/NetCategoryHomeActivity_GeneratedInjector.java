/*
 * Member-injection entry point that Hilt calls to fill NetCategoryHomeActivity's injected fields.
 */
package com.solvanix.wallpaper.mvvm.ui.category.net;

public interface NetCategoryHomeActivity_GeneratedInjector {
  void injectNetCategoryHomeActivity(NetCategoryHomeActivity netCategoryHomeActivity);
}
