/*
 * Hilt base for AttentionCategoryActivity. onCreate first injects the activity through a lazily
 * created ActivityComponentManager, then lets WBaseActivity build CategoryViewModel. Through
 * getDefaultViewModelProviderFactory, that uses the activity's Hilt factory when one exists. The
 * component manager is created once under a lock and is shared by generatedComponent and inject.
 */
package com.solvanix.wallpaper.mvvm.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.solvanix.wallpaper.databinding.ActivityAttentionCategoryBinding;
import com.solvanix.wallpaper.mvvm.base.WBaseActivity;
import com.solvanix.wallpaper.mvvm.model.CategoryViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of AttentionCategoryActivity. It injects the activity through its activity component and makes that
 * component's factory the default one, so CategoryViewModel is built with its Hilt factory.
 */
public abstract class Hilt_AttentionCategoryActivity extends WBaseActivity<CategoryViewModel, ActivityAttentionCategoryBinding> implements GeneratedComponentManager<Object> {
  /**
   * volatile so a thread that skips the lock in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_AttentionCategoryActivity() {
    super();
  }

  /**
   * Injects before super.onCreate, which obtains the ViewModel through the default factory.
   */
  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked: the unlocked read makes later calls cheap, and the locked re-check keeps two
   * threads from each creating a manager.
   */
  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The component is cast to this activity's injector interface; the unchecked cast hands over
   * this as the subclass type.
   */
  protected void inject() {
    ((AttentionCategoryActivity_GeneratedInjector) generatedComponent()).injectAttentionCategoryActivity(UnsafeCasts.<AttentionCategoryActivity>unsafeCast(this));
  }

  /**
   * Falls back to the superclass factory when Hilt provides none.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
