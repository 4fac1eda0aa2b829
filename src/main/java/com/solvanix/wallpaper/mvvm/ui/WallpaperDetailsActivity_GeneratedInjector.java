/*
 * Member-injection entry point that Hilt calls to fill WallpaperDetailsActivity's injected fields.
 */
package com.solvanix.wallpaper.mvvm.ui;

public interface WallpaperDetailsActivity_GeneratedInjector {
  void injectWallpaperDetailsActivity(WallpaperDetailsActivity wallpaperDetailsActivity);
}
