/*
 * Builds MessageViewModel objects for Hilt's ViewModel lookup, taking the Application from a
 * provider at the moment each view model is created.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MessageViewModel_AssistedFactory implements ViewModelAssistedFactory<MessageViewModel> {
  /**
   * Left unresolved by the constructor; get is called once per create.
   */
  private final Provider<Application> application;

  @Inject
  MessageViewModel_AssistedFactory(Provider<Application> application) {
    this.application = application;
  }

  /**
   * The handle parameter is ignored, and only the Application reaches the view model.
   */
  @Override
  public MessageViewModel create(SavedStateHandle handle) {
    return new MessageViewModel(application.get());
  }
}
