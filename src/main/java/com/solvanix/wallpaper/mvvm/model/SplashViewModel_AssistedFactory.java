/*
 * Builds SplashViewModel instances from the Application, for the string-keyed ViewModel factory
 * map to call when that ViewModel is requested.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SplashViewModel_AssistedFactory implements ViewModelAssistedFactory<SplashViewModel> {
  private final Provider<Application> application;

  @Inject
  SplashViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public SplashViewModel create(SavedStateHandle handle) {
    // Ignores the SavedStateHandle and pulls the Application from the provider anew on each call.
    return new SplashViewModel(application.get());
  }
}
