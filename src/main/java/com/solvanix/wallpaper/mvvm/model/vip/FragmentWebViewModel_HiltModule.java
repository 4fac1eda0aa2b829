/*
 * Dagger module that adds the web view model's assisted factory to Hilt's view model map.
 */
package com.solvanix.wallpaper.mvvm.model.vip;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface FragmentWebViewModel_HiltModule {
  /**
   * The key is the fully qualified view model class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.solvanix.wallpaper.mvvm.model.vip.FragmentWebViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(FragmentWebViewModel_AssistedFactory factory);
}
