/*
 * Exposes the single captured ViewPager of the activity_wallpaper_details layout and the static
 * routes for obtaining the binding. The protected constructor stores the cast pager that a
 * concrete subclass supplies. All inflate overloads reach inflateInternal with
 * R.layout.activity_wallpaper_details, and the bind overloads wrap a view tree that is already
 * inflated. Overloads lacking a component argument supply DataBindingUtil's default component.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvanix.wallpaper.R;

/**
 * 壁纸详情 (ViewPager)
 */
public abstract class ActivityWallpaperDetailsBinding extends ViewDataBinding {

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so it takes that widget's
   * PagerAdapter and page-change listeners.
   */
  @NonNull
  public final ViewPager viewViewPager;

  protected ActivityWallpaperDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewViewPager = viewViewPager;
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; when the parent is null,
    // attachToRoot has no effect and the root comes back detached.
    return ViewDataBinding.<ActivityWallpaperDetailsBinding>inflateInternal(inflater, R.layout.activity_wallpaper_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the FrameLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWallpaperDetailsBinding>inflateInternal(inflater, R.layout.activity_wallpaper_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_wallpaper_details layout.
   */
  public static ActivityWallpaperDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallpaperDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWallpaperDetailsBinding)bind(component, view, R.layout.activity_wallpaper_details);
  }
}
