/*
 * Supplies SelectActivityViewModel_AssistedFactory objects to Dagger from an Application provider.
 * get routes the stored provider through the static newInstance, and the static create builds this
 * factory itself so the component can keep it.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectActivityViewModel_AssistedFactory_Factory implements Factory<SelectActivityViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public SelectActivityViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call returns a fresh assisted factory; the provider is forwarded without being resolved.
   */
  @Override
  public SelectActivityViewModel_AssistedFactory get() {
    return newInstance(applicationProvider);
  }

  public static SelectActivityViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new SelectActivityViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Single construction point shared by get and by external callers.
   */
  public static SelectActivityViewModel_AssistedFactory newInstance(Provider<Application> application) {
    return new SelectActivityViewModel_AssistedFactory(application);
  }
}
