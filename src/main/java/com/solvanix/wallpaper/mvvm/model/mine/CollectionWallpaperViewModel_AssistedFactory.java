/*
 * Creates CollectionWallpaperViewModel objects for Hilt's ViewModel lookup, resolving the
 * Application through a provider only when a view model is requested.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CollectionWallpaperViewModel_AssistedFactory implements ViewModelAssistedFactory<CollectionWallpaperViewModel> {
  /**
   * Held as a provider, so get is deferred until create runs rather than happening at injection.
   */
  private final Provider<Application> application;

  @Inject
  CollectionWallpaperViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  /**
   * The SavedStateHandle is received but not forwarded; the view model gets the Application alone.
   */
  @Override
  public CollectionWallpaperViewModel create(SavedStateHandle handle) {
    return new CollectionWallpaperViewModel(application.get());
  }
}
