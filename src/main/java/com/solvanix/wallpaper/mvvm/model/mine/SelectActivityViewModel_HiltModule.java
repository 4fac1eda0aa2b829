/*
 * Registers the select-activity assisted factory in the map of ViewModel factories that Hilt looks
 * up by class name.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface SelectActivityViewModel_HiltModule {
  /**
   * This key must match SelectActivityViewModel's fully qualified name for the lookup to find this
   * entry.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.mine.SelectActivityViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      SelectActivityViewModel_AssistedFactory factory);
}
