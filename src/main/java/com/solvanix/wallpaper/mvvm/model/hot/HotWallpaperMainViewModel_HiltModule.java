/*
 * Contributes the hot-wallpaper assisted factory to the class-name-keyed map of ViewModel
 * factories used by Hilt.
 */
package com.solvanix.wallpaper.mvvm.model.hot;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface HotWallpaperMainViewModel_HiltModule {
  /**
   * The string key has to match HotWallpaperMainViewModel's fully qualified name, or the lookup
   * finds no entry.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.hot.HotWallpaperMainViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      HotWallpaperMainViewModel_AssistedFactory factory);
}
