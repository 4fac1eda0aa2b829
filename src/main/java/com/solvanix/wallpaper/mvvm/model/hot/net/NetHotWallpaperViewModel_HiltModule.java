/*
 * Places the net hot-wallpaper assisted factory into the map of ViewModel factories that Hilt
 * searches by class name.
 */
package com.solvanix.wallpaper.mvvm.model.hot.net;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface NetHotWallpaperViewModel_HiltModule {
  /**
   * The key must equal NetHotWallpaperViewModel's fully qualified class name; moving or renaming
   * the class means updating it here.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.hot.net.NetHotWallpaperViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NetHotWallpaperViewModel_AssistedFactory factory);
}
