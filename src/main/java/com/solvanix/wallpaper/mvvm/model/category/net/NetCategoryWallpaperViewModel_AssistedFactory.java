/*
 * Builds NetCategoryWallpaperViewModel instances for Hilt's view model factory, passing each one
 * the Application from an injected provider.
 */
package com.solvanix.wallpaper.mvvm.model.category.net;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NetCategoryWallpaperViewModel_AssistedFactory implements
    ViewModelAssistedFactory<NetCategoryWallpaperViewModel> {
  private final Provider<Application> application;

  @Inject
  NetCategoryWallpaperViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public NetCategoryWallpaperViewModel create(SavedStateHandle handle) {
    // Leaves the SavedStateHandle unused and calls application.get() every time, so each view
    // model gets whatever the provider supplies at that moment.
    return new NetCategoryWallpaperViewModel(application.get());
  }
}
