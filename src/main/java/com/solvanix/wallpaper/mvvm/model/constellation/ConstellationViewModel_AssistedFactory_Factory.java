/*
 * Lets Dagger obtain ConstellationViewModel_AssistedFactory objects from an Application provider.
 * get sends the stored provider through the static newInstance, and the static create wraps a
 * provider in this factory for use inside the component.
 */
package com.solvanix.wallpaper.mvvm.model.constellation;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConstellationViewModel_AssistedFactory_Factory implements Factory<ConstellationViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public ConstellationViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached: each call builds a new assisted factory around the same unresolved
   * provider.
   */
  @Override
  public ConstellationViewModel_AssistedFactory get() {
    return newInstance(applicationProvider);
  }

  public static ConstellationViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new ConstellationViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Shared construction path for get and for callers that already hold a provider.
   */
  public static ConstellationViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new ConstellationViewModel_AssistedFactory(application);
  }
}
