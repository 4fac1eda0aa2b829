/*
 * Supplies WallpaperDetailsListViewModel_AssistedFactory to the dependency graph. The static
 * create wraps an Application provider, and each get call builds a new assisted factory from it
 * through newInstance.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperDetailsListViewModel_AssistedFactory_Factory implements Factory<WallpaperDetailsListViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public WallpaperDetailsListViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WallpaperDetailsListViewModel_AssistedFactory get() {
    // Passes the provider itself, so the Application is resolved only when the assisted factory
    // creates a ViewModel.
    return newInstance(applicationProvider);
  }

  public static WallpaperDetailsListViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new WallpaperDetailsListViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Direct construction path that bypasses the wrapper but needs the same Application provider.
   */
  public static WallpaperDetailsListViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new WallpaperDetailsListViewModel_AssistedFactory(application);
  }
}
