/*
 * Adds the collection assisted factory to the map of ViewModel factories that Hilt looks up by
 * class name.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface CollectionWallpaperViewModel_HiltModule {
  /**
   * This key must match CollectionWallpaperViewModel's fully qualified name, so a rename or
   * package move requires changing it.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.mine.CollectionWallpaperViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      CollectionWallpaperViewModel_AssistedFactory factory);
}
