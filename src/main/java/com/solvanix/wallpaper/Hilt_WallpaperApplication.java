package com.solvanix.wallpaper;

import androidx.annotation.CallSuper;

import com.solvanix.mvvm.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of WallpaperApplication. It holds the application component, which activities reach
 * through the Application, and builds it on first use.
 */
public abstract class Hilt_WallpaperApplication extends BaseApplication implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerWallpaperApplication_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_WallpaperApplication.this))
          .build();
    }
  });

  protected final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injects before the subclass's onCreate body runs. The cast holds because the only subclass is
   * WallpaperApplication.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((WallpaperApplication_GeneratedInjector) generatedComponent()).injectWallpaperApplication(UnsafeCasts.<WallpaperApplication>unsafeCast(this));
    super.onCreate();
  }
}
