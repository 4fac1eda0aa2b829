/*
 * Binds CategoryWallpaperViewModel_AssistedFactory into a Dagger map of view model factories,
 * keyed by the view model's fully qualified class name written as a literal string.
 */
package com.solvanix.wallpaper.mvvm.model.category;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CategoryWallpaperViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.category.CategoryWallpaperViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      CategoryWallpaperViewModel_AssistedFactory factory);
}
