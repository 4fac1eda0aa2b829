/*
 * Supplies SplashViewModel_AssistedFactory to the dependency graph. The static create wraps an
 * Application provider, and each get call builds a new assisted factory from it.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_AssistedFactory_Factory implements Factory<SplashViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public SplashViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashViewModel_AssistedFactory get() {
    // The provider itself is passed on, so the Application is resolved only when a ViewModel is
    // created.
    return newInstance(applicationProvider);
  }

  public static SplashViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new SplashViewModel_AssistedFactory_Factory(applicationProvider);
  }

  public static SplashViewModel_AssistedFactory newInstance(Provider<Application> application) {
    return new SplashViewModel_AssistedFactory(application);
  }
}
