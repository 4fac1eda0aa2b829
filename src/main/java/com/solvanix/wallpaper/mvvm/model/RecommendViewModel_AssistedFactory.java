/*
 * Builds RecommendViewModel instances from the Application, for the string-keyed ViewModel factory
 * map to call when that ViewModel is requested.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RecommendViewModel_AssistedFactory implements ViewModelAssistedFactory<RecommendViewModel> {
  private final Provider<Application> application;

  @Inject
  RecommendViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public RecommendViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle goes unused, and the Application is taken from the provider at each
    // creation.
    return new RecommendViewModel(application.get());
  }
}
