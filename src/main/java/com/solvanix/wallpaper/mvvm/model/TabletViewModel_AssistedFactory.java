/*
 * Builds TabletViewModel instances from the Application, for the string-keyed ViewModel factory
 * map to call when that ViewModel is requested.
 */
package com.solvanix.wallpaper.mvvm.model;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TabletViewModel_AssistedFactory implements ViewModelAssistedFactory<TabletViewModel> {
  private final Provider<Application> application;

  @Inject
  TabletViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public TabletViewModel create(SavedStateHandle handle) {
    // Ignores the SavedStateHandle and reads the Application from the provider on each creation.
    return new TabletViewModel(application.get());
  }
}
