/*
 * Contributes the wallpaper-setting assisted factory to the map of ViewModel factories that Hilt
 * searches by class name.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface WallpaperSettingActivityViewModel_HiltModule {
  /**
   * The key must equal WallpaperSettingActivityViewModel's fully qualified class name; a rename or
   * package move requires changing this string as well.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.mine.WallpaperSettingActivityViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      WallpaperSettingActivityViewModel_AssistedFactory factory);
}
