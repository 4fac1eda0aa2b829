/*
 * Builds SelectActivityViewModel objects for Hilt's ViewModel lookup, taking the Application from
 * an injected provider each time one is requested.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SelectActivityViewModel_AssistedFactory implements ViewModelAssistedFactory<SelectActivityViewModel> {
  /**
   * Kept as a provider; the constructor stores it without resolving, and create calls get.
   */
  private final Provider<Application> application;

  @Inject
  SelectActivityViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  /**
   * The handle argument is unused, so only the Application reaches the view model.
   */
  @Override
  public SelectActivityViewModel create(SavedStateHandle handle) {
    return new SelectActivityViewModel(application.get());
  }
}
