/*
 * Supplies PublishWallpaperViewModel_AssistedFactory to the dependency graph. The static create
 * wraps an Application provider, and each get call builds a new assisted factory from it through
 * newInstance.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishWallpaperViewModel_AssistedFactory_Factory implements Factory<PublishWallpaperViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public PublishWallpaperViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PublishWallpaperViewModel_AssistedFactory get() {
    // Passes the provider itself, not its value, so the Application is resolved only when the
    // assisted factory later creates a ViewModel.
    return newInstance(applicationProvider);
  }

  public static PublishWallpaperViewModel_AssistedFactory_Factory create(Provider<Application> applicationProvider) {
    return new PublishWallpaperViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Direct construction path that skips the wrapper; it needs the same Application provider that
   * get would pass.
   */
  public static PublishWallpaperViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new PublishWallpaperViewModel_AssistedFactory(application);
  }
}
