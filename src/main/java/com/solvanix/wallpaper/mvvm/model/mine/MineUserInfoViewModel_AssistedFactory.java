/*
 * Creates MineUserInfoViewModel objects for Hilt's ViewModel lookup, pulling the Application from
 * an injected provider whenever a view model is requested.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MineUserInfoViewModel_AssistedFactory implements ViewModelAssistedFactory<MineUserInfoViewModel> {
  /**
   * Stored as a provider; the Application is fetched inside create, not during injection.
   */
  private final Provider<Application> application;

  @Inject
  MineUserInfoViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  /**
   * The SavedStateHandle is not passed on; the constructor receives only the Application.
   */
  @Override
  public MineUserInfoViewModel create(SavedStateHandle handle) {
    return new MineUserInfoViewModel(application.get());
  }
}
