/*
 * Lets Dagger build NetHotWallpaperViewModel_AssistedFactory objects from an Application provider.
 * get passes the stored provider to the static newInstance, and the static create wraps a provider
 * in this factory for the component.
 */
package com.solvanix.wallpaper.mvvm.model.hot.net;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetHotWallpaperViewModel_AssistedFactory_Factory implements Factory<NetHotWallpaperViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public NetHotWallpaperViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching occurs: every call makes a new assisted factory around the same provider.
   */
  @Override
  public NetHotWallpaperViewModel_AssistedFactory get() {
    return newInstance(applicationProvider);
  }

  public static NetHotWallpaperViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new NetHotWallpaperViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Common construction point used by get and by callers holding their own provider.
   */
  public static NetHotWallpaperViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new NetHotWallpaperViewModel_AssistedFactory(application);
  }
}
