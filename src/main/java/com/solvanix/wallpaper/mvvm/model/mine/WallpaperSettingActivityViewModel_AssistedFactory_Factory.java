/*
 * Lets Dagger build WallpaperSettingActivityViewModel_AssistedFactory objects from an Application
 * provider. get hands the stored provider to the static newInstance, while the static create wraps
 * a provider in this factory so the component can hold one.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperSettingActivityViewModel_AssistedFactory_Factory implements Factory<WallpaperSettingActivityViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public WallpaperSettingActivityViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching happens: every call makes a new assisted factory, and the provider passes through
   * without get being called.
   */
  @Override
  public WallpaperSettingActivityViewModel_AssistedFactory get() {
    return newInstance(applicationProvider);
  }

  public static WallpaperSettingActivityViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new WallpaperSettingActivityViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Construction path used by get and by callers that already hold a provider, so both build the
   * assisted factory identically.
   */
  public static WallpaperSettingActivityViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new WallpaperSettingActivityViewModel_AssistedFactory(application);
  }
}
