/*
 * Supplies CollectionWallpaperViewModel_AssistedFactory objects to Dagger from an Application
 * provider. get sends the stored provider through the static newInstance, and the static create
 * builds this factory itself so the component can keep one.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionWallpaperViewModel_AssistedFactory_Factory implements Factory<CollectionWallpaperViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public CollectionWallpaperViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call yields a new assisted factory; the provider is passed on without calling get, so no
   * Application is resolved here.
   */
  @Override
  public CollectionWallpaperViewModel_AssistedFactory get() {
    return newInstance(applicationProvider);
  }

  public static CollectionWallpaperViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new CollectionWallpaperViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Single construction path shared by get and by external callers with a provider.
   */
  public static CollectionWallpaperViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new CollectionWallpaperViewModel_AssistedFactory(application);
  }
}
