/*
 * Dagger factory that produces NetCategoryHomeViewModel_AssistedFactory: the static create
 * captures an Application provider, and each get call returns a new assisted factory built around
 * it by newInstance.
 */
package com.solvanix.wallpaper.mvvm.model.category.net;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetCategoryHomeViewModel_AssistedFactory_Factory implements Factory<NetCategoryHomeViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public NetCategoryHomeViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetCategoryHomeViewModel_AssistedFactory get() {
    // Forwards the provider itself, so no Application is resolved here; that happens inside the
    // assisted factory's create.
    return newInstance(applicationProvider);
  }

  public static NetCategoryHomeViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new NetCategoryHomeViewModel_AssistedFactory_Factory(applicationProvider);
  }

  public static NetCategoryHomeViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider) {
    return new NetCategoryHomeViewModel_AssistedFactory(applicationProvider);
  }
}
