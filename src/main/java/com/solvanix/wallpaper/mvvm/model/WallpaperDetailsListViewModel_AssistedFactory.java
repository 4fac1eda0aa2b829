/*
 * Builds WallpaperDetailsListViewModel instances from the Application, for the string-keyed
 * ViewModel factory map to call whenever that ViewModel is requested.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WallpaperDetailsListViewModel_AssistedFactory implements ViewModelAssistedFactory<WallpaperDetailsListViewModel> {
  private final Provider<Application> application;

  @Inject
  WallpaperDetailsListViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public WallpaperDetailsListViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used, and the Application is fetched from the provider on every
    // call rather than held since construction.
    return new WallpaperDetailsListViewModel(application.get());
  }
}
