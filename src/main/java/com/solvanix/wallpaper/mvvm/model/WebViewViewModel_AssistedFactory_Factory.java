/*
 * Supplies WebViewViewModel_AssistedFactory to the dependency graph. The static create wraps an
 * Application provider, and each get call builds a new assisted factory from it.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewViewModel_AssistedFactory_Factory implements Factory<WebViewViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public WebViewViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebViewViewModel_AssistedFactory get() {
    // Hands over the provider, not the Application, so resolving it waits until a ViewModel is
    // created.
    return newInstance(applicationProvider);
  }

  public static WebViewViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new WebViewViewModel_AssistedFactory_Factory(applicationProvider);
  }

  public static WebViewViewModel_AssistedFactory newInstance(Provider<Application> application) {
    return new WebViewViewModel_AssistedFactory(application);
  }
}
