/*
 * Builds PublishWallpaperViewModel instances from the Application, for the string-keyed ViewModel
 * factory map to call whenever that ViewModel is requested.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PublishWallpaperViewModel_AssistedFactory implements ViewModelAssistedFactory<PublishWallpaperViewModel> {
  private final Provider<Application> application;

  @Inject
  PublishWallpaperViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public PublishWallpaperViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and the Application is fetched from the provider on each
    // call rather than held since construction.
    return new PublishWallpaperViewModel(application.get());
  }
}
