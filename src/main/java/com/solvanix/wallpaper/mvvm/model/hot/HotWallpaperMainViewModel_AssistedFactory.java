/*
 * Creates HotWallpaperMainViewModel objects for Hilt's ViewModel lookup, resolving the Application
 * through a provider only when a view model is actually requested.
 */
package com.solvanix.wallpaper.mvvm.model.hot;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HotWallpaperMainViewModel_AssistedFactory implements ViewModelAssistedFactory<HotWallpaperMainViewModel> {
  /**
   * Kept as a provider; get runs inside create, not while this factory is being injected.
   */
  private final Provider<Application> application;

  @Inject
  HotWallpaperMainViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  /**
   * The incoming SavedStateHandle is ignored, and the Application alone is passed to the view
   * model.
   */
  @Override
  public HotWallpaperMainViewModel create(SavedStateHandle handle) {
    return new HotWallpaperMainViewModel(application.get());
  }
}
