/*
 * Adds WallpaperDetailsViewModel_AssistedFactory to the string-keyed ViewModel factory map, keyed
 * by the ViewModel's fully qualified class name, which a lookup must match exactly.
 */
package com.solvanix.wallpaper.mvvm.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface WallpaperDetailsViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.WallpaperDetailsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(WallpaperDetailsViewModel_AssistedFactory factory);
}
