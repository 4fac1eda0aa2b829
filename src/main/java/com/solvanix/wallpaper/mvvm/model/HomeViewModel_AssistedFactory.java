/*
 * Builds HomeViewModel instances on request, getting the Application from the stored provider at
 * each create call.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory
    implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<Application> application;

  @Inject
  HomeViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public HomeViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is dropped; only the Application reaches the view model.
    return new HomeViewModel(application.get());
  }
}
