/*
 * Registers the constellation assisted factory in the map of ViewModel factories that Hilt
 * consults when a view model is requested.
 */
package com.solvanix.wallpaper.mvvm.model.constellation;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface ConstellationViewModel_HiltModule {
  /**
   * The key must equal the view model's fully qualified class name, so a rename or move needs this
   * string updated.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.constellation.ConstellationViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ConstellationViewModel_AssistedFactory factory);
}
