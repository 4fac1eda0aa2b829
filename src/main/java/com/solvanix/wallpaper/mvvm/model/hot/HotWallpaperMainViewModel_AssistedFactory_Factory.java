/*
 * Supplies HotWallpaperMainViewModel_AssistedFactory objects to Dagger from an Application
 * provider. get routes the stored provider through the static newInstance, while the static create
 * builds this factory itself so the component can hold it.
 */
package com.solvanix.wallpaper.mvvm.model.hot;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotWallpaperMainViewModel_AssistedFactory_Factory implements Factory<HotWallpaperMainViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public HotWallpaperMainViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call returns a fresh assisted factory; the provider is handed through without being
   * resolved here.
   */
  @Override
  public HotWallpaperMainViewModel_AssistedFactory get() {
    return newInstance(applicationProvider);
  }

  public static HotWallpaperMainViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new HotWallpaperMainViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Single construction point used by get, so both paths build the assisted factory the same way.
   */
  public static HotWallpaperMainViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new HotWallpaperMainViewModel_AssistedFactory(application);
  }
}
