/*
 * Builds ConstellationViewModel instances for Hilt's ViewModel lookup, taking the Application from
 * an injected provider at the moment a view model is requested.
 */
package com.solvanix.wallpaper.mvvm.model.constellation;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ConstellationViewModel_AssistedFactory implements ViewModelAssistedFactory<ConstellationViewModel> {
  /**
   * Stored unresolved: the constructor never calls get, so the Application is looked up once per
   * create call.
   */
  private final Provider<Application> application;

  @Inject
  ConstellationViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  /**
   * The SavedStateHandle is accepted but not passed on; only the Application reaches the view
   * model.
   */
  @Override
  public ConstellationViewModel create(SavedStateHandle handle) {
    return new ConstellationViewModel(application.get());
  }
}
