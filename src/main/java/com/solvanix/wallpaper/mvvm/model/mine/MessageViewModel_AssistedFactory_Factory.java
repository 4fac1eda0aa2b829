/*
 * Lets Dagger produce MessageViewModel_AssistedFactory objects from an Application provider. get
 * feeds the stored provider to the static newInstance, while the static create wraps a provider in
 * this factory.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageViewModel_AssistedFactory_Factory implements Factory<MessageViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public MessageViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Not cached: each call returns a fresh assisted factory sharing the same provider.
   */
  @Override
  public MessageViewModel_AssistedFactory get() {
    return newInstance(applicationProvider);
  }

  public static MessageViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new MessageViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Construction point used by get, keeping both paths identical.
   */
  public static MessageViewModel_AssistedFactory newInstance(Provider<Application> application) {
    return new MessageViewModel_AssistedFactory(application);
  }
}
