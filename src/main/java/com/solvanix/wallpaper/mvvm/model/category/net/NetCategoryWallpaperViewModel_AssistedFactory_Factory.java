/*
 * Dagger factory for NetCategoryWallpaperViewModel_AssistedFactory: the static create stores an
 * Application provider, and every get call hands that provider to newInstance, producing a
 * separate assisted factory each time.
 */
package com.solvanix.wallpaper.mvvm.model.category.net;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetCategoryWallpaperViewModel_AssistedFactory_Factory implements Factory<NetCategoryWallpaperViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public NetCategoryWallpaperViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetCategoryWallpaperViewModel_AssistedFactory get() {
    // Keeps the provider unevaluated, so constructing the assisted factory does not fetch an
    // Application; that happens only when a view model is created.
    return newInstance(applicationProvider);
  }

  public static NetCategoryWallpaperViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new NetCategoryWallpaperViewModel_AssistedFactory_Factory(applicationProvider);
  }

  public static NetCategoryWallpaperViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider) {
    return new NetCategoryWallpaperViewModel_AssistedFactory(applicationProvider);
  }
}
