/*
 * Dagger factory for FragmentWebViewModel_AssistedFactory. The static create wraps an Application
 * provider once, and get() or newInstance then produce assisted factories.
 */
package com.solvanix.wallpaper.mvvm.model.vip;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentWebViewModel_AssistedFactory_Factory implements Factory<FragmentWebViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public FragmentWebViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FragmentWebViewModel_AssistedFactory get() {
    // Every get() returns a new assisted factory holding the unresolved provider, so no
    // Application is fetched until a view model is actually built.
    return newInstance(applicationProvider);
  }

  public static FragmentWebViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new FragmentWebViewModel_AssistedFactory_Factory(applicationProvider);
  }

  public static FragmentWebViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new FragmentWebViewModel_AssistedFactory(application);
  }
}
