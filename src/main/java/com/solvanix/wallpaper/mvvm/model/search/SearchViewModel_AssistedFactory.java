/*
 * Hilt factory that builds SearchViewModel instances for the view model map, using an injected
 * Application provider.
 */
package com.solvanix.wallpaper.mvvm.model.search;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SearchViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchViewModel> {
  private final Provider<Application> application;

  @Inject
  SearchViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public SearchViewModel create(SavedStateHandle handle) {
    return new SearchViewModel(application.get());
  }
}
