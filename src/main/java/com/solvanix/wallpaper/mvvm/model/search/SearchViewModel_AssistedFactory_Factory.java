/*
 * Dagger factory for SearchViewModel_AssistedFactory. Dagger can call the static create once and
 * get() many times, or call newInstance directly.
 */
package com.solvanix.wallpaper.mvvm.model.search;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_AssistedFactory_Factory implements Factory<SearchViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public SearchViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchViewModel_AssistedFactory get() {
    // Each get() builds a new assisted factory and hands it the provider itself, so the
    // Application is only resolved when a view model is created.
    return newInstance(applicationProvider);
  }

  public static SearchViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new SearchViewModel_AssistedFactory_Factory(applicationProvider);
  }

  public static SearchViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new SearchViewModel_AssistedFactory(application);
  }
}
