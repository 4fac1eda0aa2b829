/*
 * Creates WallpaperSettingActivityViewModel objects for Hilt's ViewModel lookup, resolving the
 * Application through an injected provider only when a view model is requested.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WallpaperSettingActivityViewModel_AssistedFactory implements ViewModelAssistedFactory<WallpaperSettingActivityViewModel> {
  /**
   * Left unresolved at injection time; the Application is obtained inside create on each call.
   */
  private final Provider<Application> application;

  @Inject
  WallpaperSettingActivityViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  /**
   * The SavedStateHandle is received but not forwarded; the view model's constructor receives only
   * the Application.
   */
  @Override
  public WallpaperSettingActivityViewModel create(SavedStateHandle handle) {
    return new WallpaperSettingActivityViewModel(application.get());
  }
}
