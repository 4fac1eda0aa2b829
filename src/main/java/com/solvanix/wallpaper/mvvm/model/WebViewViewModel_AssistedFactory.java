/*
 * Builds WebViewViewModel instances from the Application, for the string-keyed ViewModel factory
 * map to call when that ViewModel is requested.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WebViewViewModel_AssistedFactory implements ViewModelAssistedFactory<WebViewViewModel> {
  private final Provider<Application> application;

  @Inject
  WebViewViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public WebViewViewModel create(SavedStateHandle handle) {
    // Ignores the SavedStateHandle and takes the Application from the provider on each call.
    return new WebViewViewModel(application.get());
  }
}
