/*
 * Creates NetHotWallpaperViewModel objects for Hilt's ViewModel lookup, fetching the Application
 * from an injected provider each time a view model is built.
 */
package com.solvanix.wallpaper.mvvm.model.hot.net;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NetHotWallpaperViewModel_AssistedFactory implements ViewModelAssistedFactory<NetHotWallpaperViewModel> {
  /**
   * Not resolved in the constructor; the Application is obtained inside create on every call.
   */
  private final Provider<Application> application;

  @Inject
  NetHotWallpaperViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  /**
   * The SavedStateHandle argument is not used; only the Application is handed to the constructor.
   */
  @Override
  public NetHotWallpaperViewModel create(SavedStateHandle handle) {
    return new NetHotWallpaperViewModel(application.get());
  }
}
