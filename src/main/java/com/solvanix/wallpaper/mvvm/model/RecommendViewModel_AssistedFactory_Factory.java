/*
 * Supplies RecommendViewModel_AssistedFactory to the dependency graph. The static create wraps an
 * Application provider, and each get call builds a fresh assisted factory from it.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendViewModel_AssistedFactory_Factory implements Factory<RecommendViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public RecommendViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecommendViewModel_AssistedFactory get() {
    // Hands over the provider, not the Application, so resolving the Application waits until a
    // ViewModel is created.
    return newInstance(applicationProvider);
  }

  public static RecommendViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new RecommendViewModel_AssistedFactory_Factory(applicationProvider);
  }

  public static RecommendViewModel_AssistedFactory newInstance(Provider<Application> application) {
    return new RecommendViewModel_AssistedFactory(application);
  }
}
