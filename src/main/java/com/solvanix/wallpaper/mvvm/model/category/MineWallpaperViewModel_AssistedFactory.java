/*
 * Builds MineWallpaperViewModel instances for Hilt's view model factory, giving each one the
 * Application from an injected provider.
 */
package com.solvanix.wallpaper.mvvm.model.category;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MineWallpaperViewModel_AssistedFactory implements
    ViewModelAssistedFactory<MineWallpaperViewModel> {
  private final Provider<Application> application;

  @Inject
  MineWallpaperViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public MineWallpaperViewModel create(SavedStateHandle handle) {
    // Ignores the SavedStateHandle and reads the provider afresh each time a view model is
    // created.
    return new MineWallpaperViewModel(application.get());
  }
}
