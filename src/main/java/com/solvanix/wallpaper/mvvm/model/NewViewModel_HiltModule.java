/*
 * Registers NewViewModel_AssistedFactory in a map of ViewModel factories keyed by string, under
 * NewViewModel's fully qualified class name, so a lookup by that class name finds it.
 */
package com.solvanix.wallpaper.mvvm.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NewViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.NewViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NewViewModel_AssistedFactory factory);
}
