/*
 * Lets Dagger obtain MineWallpaperHomeViewModel_AssistedFactory objects from an Application
 * provider. get passes the stored provider to the static newInstance, while the static create
 * wraps a provider in this factory for the component.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineWallpaperHomeViewModel_AssistedFactory_Factory implements Factory<MineWallpaperHomeViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public MineWallpaperHomeViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached here; each call creates a new assisted factory around the same unresolved
   * provider.
   */
  @Override
  public MineWallpaperHomeViewModel_AssistedFactory get() {
    return newInstance(applicationProvider);
  }

  public static MineWallpaperHomeViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new MineWallpaperHomeViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Common construction point used by get and by outside callers holding a provider.
   */
  public static MineWallpaperHomeViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new MineWallpaperHomeViewModel_AssistedFactory(application);
  }
}
