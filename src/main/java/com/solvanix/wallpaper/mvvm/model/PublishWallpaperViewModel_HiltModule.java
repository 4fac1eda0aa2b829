/*
 * Adds PublishWallpaperViewModel_AssistedFactory to the string-keyed ViewModel factory map. The
 * key is the ViewModel's fully qualified class name, which a lookup by class name must match
 * exactly.
 */
package com.solvanix.wallpaper.mvvm.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PublishWallpaperViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.PublishWallpaperViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PublishWallpaperViewModel_AssistedFactory factory);
}
