/*
 * Declares one empty abstract class for each Hilt scope: application, activity-retained, activity,
 * fragment, service, view and view-with-fragment. Each class does nothing except list the
 * interfaces its component must satisfy. The builder entry points link the scopes into a chain:
 * ApplicationC builds ActivityRetainedC and ServiceC, ActivityRetainedC builds ActivityC,
 * ActivityC builds FragmentC and ViewC, and FragmentC builds ViewWithFragmentC. An injected
 * activity whose _GeneratedInjector is not listed on ActivityC would fail the cast in its
 * inject().
 */
package com.solvanix.wallpaper;

import com.solvanix.wallpaper.mvvm.ui.AboutUsActivity_GeneratedInjector;
import com.solvanix.wallpaper.mvvm.ui.AttentionCategoryActivity_GeneratedInjector;
import com.solvanix.wallpaper.mvvm.ui.FeedBackActivity_GeneratedInjector;
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsActivity_GeneratedInjector;
import com.solvanix.wallpaper.mvvm.ui.WebViewActivity_GeneratedInjector;
import com.solvanix.wallpaper.mvvm.ui.category.CategoryHomeActivity_GeneratedInjector;
import com.solvanix.wallpaper.mvvm.ui.category.net.NetCategoryHomeActivity_GeneratedInjector;
import com.solvanix.wallpaper.mvvm.ui.duanju.DuanjuActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types of the app. DaggerWallpaperApplication_HiltComponents_ApplicationC
 * implements each of them; the Hilt runtime reaches them through the entry point interfaces each
 * one extends.
 */
public final class WallpaperApplication_HiltComponents {
  /**
   * A private constructor, so the class serves only as a namespace for the nested component types.
   */
  private WallpaperApplication_HiltComponents() {
  }

  /**
   * This is the root of the chain. It injects WallpaperApplication and exposes the builders
   * through which the activity-retained and service components are created.
   */
  public abstract static class ApplicationC implements WallpaperApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      ApplicationComponent,
      GeneratedComponent {
  }

  /**
   * Its only entry point is the activity component builder, so every ActivityC is created under an
   * ActivityRetainedC.
   */
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity; it injects the @AndroidEntryPoint activities and hands out the activity's
   * ViewModel factory.
   */
  public abstract static class ActivityC implements AboutUsActivity_GeneratedInjector,
      AttentionCategoryActivity_GeneratedInjector,
      CategoryHomeActivity_GeneratedInjector,
      DuanjuActivity_GeneratedInjector,
      FeedBackActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LoginPwdActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      NetCategoryHomeActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      WallpaperDetailsActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    /**
     * This is the builder type that ActivityComponentManager uses to create one ActivityC for each
     * activity.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Gives fragments their default ViewModel factory and the builder for fragment-bound views. It
   * lists no fragment injector.
   */
  public abstract static class FragmentC implements DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * It lists no injector, so no service gets fields injected through it.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * It has neither an injector nor a child builder.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * It is created from FragmentC's builder entry point and, like ViewC, lists no injector.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
