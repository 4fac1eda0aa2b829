/*
 * Registers the message assisted factory in the map of ViewModel factories that Hilt searches by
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
public interface MessageViewModel_HiltModule {
  /**
   * The key must equal MessageViewModel's fully qualified class name for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.mine.MessageViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      MessageViewModel_AssistedFactory factory);
}
