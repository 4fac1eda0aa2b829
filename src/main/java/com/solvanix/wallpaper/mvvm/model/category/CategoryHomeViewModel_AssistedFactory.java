/*
 * Builds CategoryHomeViewModel instances for Hilt's view model factory, passing each one the
 * Application from an injected provider.
 */
package com.solvanix.wallpaper.mvvm.model.category;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CategoryHomeViewModel_AssistedFactory implements ViewModelAssistedFactory<CategoryHomeViewModel> {
  private final Provider<Application> application;

  @Inject
  CategoryHomeViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public CategoryHomeViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used, and the provider is asked for the Application on every
    // call rather than once when the factory is built.
    return new CategoryHomeViewModel(application.get());
  }
}
