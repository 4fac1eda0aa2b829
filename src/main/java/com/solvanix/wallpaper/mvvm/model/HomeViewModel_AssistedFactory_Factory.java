/*
 * Dagger factory that supplies HomeViewModel_AssistedFactory objects, each sharing the Application
 * provider given to its constructor.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory_Factory implements Factory<HomeViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public HomeViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each get builds a new assisted factory instead of caching one.
   */
  @Override
  public HomeViewModel_AssistedFactory get() {
    return newInstance(applicationProvider);
  }

  public static HomeViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new HomeViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Static entry that builds the assisted factory without first creating this Factory.
   */
  public static HomeViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider) {
    return new HomeViewModel_AssistedFactory(applicationProvider);
  }
}
