/*
 * Binds the LoginViewModel assisted factory into Dagger's string-keyed map of ViewModel factories.
 */
package com.solvanix.wallpaper.mvvm.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LoginViewModel_HiltModule {
  /**
   * The key repeats the view model's full class name, so renaming the class means changing it.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.LoginViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      LoginViewModel_AssistedFactory factory);
}
