/*
 * Contributes the user-info assisted factory to the class-name-keyed map of ViewModel factories
 * used by Hilt.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface MineUserInfoViewModel_HiltModule {
  /**
   * This string must match MineUserInfoViewModel's fully qualified name, or no factory is found
   * for it.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.mine.MineUserInfoViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      MineUserInfoViewModel_AssistedFactory factory);
}
