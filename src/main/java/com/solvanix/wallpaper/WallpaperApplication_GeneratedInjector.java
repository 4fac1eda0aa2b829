package com.solvanix.wallpaper;

/**
 * Entry point Hilt uses to fill WallpaperApplication's injected fields.
 */
public interface WallpaperApplication_GeneratedInjector {
  void injectWallpaperApplication(WallpaperApplication wallpaperApplication);
}
