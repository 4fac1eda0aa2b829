/*
 * Supplies WallpaperDetailsViewModel_AssistedFactory to the dependency graph. The static create
 * wraps an Application provider, and each get call builds a new assisted factory from it through
 * newInstance.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperDetailsViewModel_AssistedFactory_Factory implements Factory<WallpaperDetailsViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public WallpaperDetailsViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WallpaperDetailsViewModel_AssistedFactory get() {
    // Passes the provider itself, not its value, so the Application is resolved only when a
    // ViewModel is later created.
    return newInstance(applicationProvider);
  }

  public static WallpaperDetailsViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new WallpaperDetailsViewModel_AssistedFactory_Factory(applicationProvider);
  }

  public static WallpaperDetailsViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new WallpaperDetailsViewModel_AssistedFactory(application);
  }
}
