/*
 * Supplies MineUserInfoViewModel_AssistedFactory objects to Dagger from an Application provider.
 * get routes the stored provider through the static newInstance, and the static create builds this
 * factory for the component to hold.
 */
package com.solvanix.wallpaper.mvvm.model.mine;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineUserInfoViewModel_AssistedFactory_Factory implements Factory<MineUserInfoViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  public MineUserInfoViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call builds a new assisted factory; the provider travels through unresolved.
   */
  @Override
  public MineUserInfoViewModel_AssistedFactory get() {
    return newInstance(applicationProvider);
  }

  public static MineUserInfoViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new MineUserInfoViewModel_AssistedFactory_Factory(applicationProvider);
  }

  /**
   * Shared construction path for get and for callers supplying a provider.
   */
  public static MineUserInfoViewModel_AssistedFactory newInstance(
      Provider<Application> application) {
    return new MineUserInfoViewModel_AssistedFactory(application);
  }
}
