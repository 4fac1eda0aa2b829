/*
 * Builds CategoryWallpaperViewModel instances for Hilt's view model factory, passing each one the
 * Application from an injected provider.
 */
package com.solvanix.wallpaper.mvvm.model.category;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CategoryWallpaperViewModel_AssistedFactory implements
    ViewModelAssistedFactory<CategoryWallpaperViewModel> {
  private final Provider<Application> application;

  @Inject
  CategoryWallpaperViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public CategoryWallpaperViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle goes unused, and application.get() runs on every call rather than once
    // when the factory is built.
    return new CategoryWallpaperViewModel(application.get());
  }
}
