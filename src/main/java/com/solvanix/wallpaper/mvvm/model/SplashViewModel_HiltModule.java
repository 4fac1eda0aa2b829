/*
 * Binds SplashViewModel_AssistedFactory into the string-keyed ViewModel factory map, keyed by
 * SplashViewModel's fully qualified class name, which lookups must match.
 */
package com.solvanix.wallpaper.mvvm.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SplashViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.SplashViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SplashViewModel_AssistedFactory factory);
}
