package com.solvanix.wallpaper;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.solvanix.wallpaper.utils.NetworkHelper;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds MainViewModel for Hilt with the Application and the app-wide NetworkHelper. The
 * SavedStateHandle passed to create is ignored.
 */
public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<Application> application;

  private final Provider<NetworkHelper> networkHelper;

  @Inject
  MainViewModel_AssistedFactory(Provider<Application> application,
      Provider<NetworkHelper> networkHelper) {
    this.application = application;
    this.networkHelper = networkHelper;
  }

  @Override
  public MainViewModel create(SavedStateHandle handle) {
    return new MainViewModel(application.get(), networkHelper.get());
  }
}
