/*
 * Creates MineWallpaperHomeViewModel objects for Hilt's ViewModel lookup, resolving the
 * Application through a provider only when a view model is actually built.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MineWallpaperHomeViewModel_AssistedFactory implements ViewModelAssistedFactory<MineWallpaperHomeViewModel> {
  /**
   * Not resolved in the constructor, so get runs once per create call.
   */
  private final Provider<Application> application;

  @Inject
  MineWallpaperHomeViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  /**
   * The SavedStateHandle is accepted and discarded; only the Application is handed to the view
   * model.
   */
  @Override
  public MineWallpaperHomeViewModel create(SavedStateHandle handle) {
    return new MineWallpaperHomeViewModel(application.get());
  }
}
