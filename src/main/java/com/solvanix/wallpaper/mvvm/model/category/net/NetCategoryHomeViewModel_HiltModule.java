/*
 * Binds NetCategoryHomeViewModel_AssistedFactory into a Dagger map of view model factories under
 * the view model's fully qualified class name, given as a literal string key.
 */
package com.solvanix.wallpaper.mvvm.model.category.net;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NetCategoryHomeViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.category.net.NetCategoryHomeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NetCategoryHomeViewModel_AssistedFactory factory);
}
