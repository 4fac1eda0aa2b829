/*
 * Registers CategoryHomeViewModel_AssistedFactory in a Dagger map of view model factories, keyed
 * by the view model's fully qualified class name written as a plain string.
 */
package com.solvanix.wallpaper.mvvm.model.category;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CategoryHomeViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.category.CategoryHomeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CategoryHomeViewModel_AssistedFactory factory);
}
