/*
 * Hilt factory that builds FragmentWebViewModel instances for the view model map, using an
 * injected Application provider.
 */
package com.solvanix.wallpaper.mvvm.model.vip;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FragmentWebViewModel_AssistedFactory implements ViewModelAssistedFactory<FragmentWebViewModel> {
  private final Provider<Application> application;

  @Inject
  FragmentWebViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public FragmentWebViewModel create(SavedStateHandle handle) {
    return new FragmentWebViewModel(application.get());
  }
}
