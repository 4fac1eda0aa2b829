/*
 * Places the wallpaper-home assisted factory into the map of ViewModel factories that Hilt
 * consults by class name.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface MineWallpaperHomeViewModel_HiltModule {
  /**
   * The key must equal MineWallpaperHomeViewModel's fully qualified class name; renaming or moving
   * the class means editing this string.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.mine.MineWallpaperHomeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      MineWallpaperHomeViewModel_AssistedFactory factory);
}
