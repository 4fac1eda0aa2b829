/*
 * Supplies TabletViewModel_AssistedFactory to the dependency graph. The static create wraps an
 * Application provider, and each get call builds a new assisted factory from it.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabletViewModel_AssistedFactory_Factory implements Factory<TabletViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public TabletViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TabletViewModel_AssistedFactory get() {
    // Passes the provider, not its value, which defers resolving the Application until a ViewModel
    // is built.
    return newInstance(applicationProvider);
  }

  public static TabletViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new TabletViewModel_AssistedFactory_Factory(applicationProvider);
  }

  public static TabletViewModel_AssistedFactory newInstance(Provider<Application> application) {
    return new TabletViewModel_AssistedFactory(application);
  }
}
