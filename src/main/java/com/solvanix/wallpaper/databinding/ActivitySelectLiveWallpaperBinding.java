/*
 * Declares the activity_select_live_wallpaper binding, whose one field flRoot is the layout's root
 * FrameLayout. It also provides static factories that inflate the layout or bind a root that is
 * already inflated. Overloads without a component supply DataBindingUtil's default component and
 * forward to the deprecated versions, which pass the layout id to the library.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * 选择自动壁纸，根布局即 fragment 容器 fl_root
 */
public abstract class ActivitySelectLiveWallpaperBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flRoot;

  /**
   * flRoot is the only view field, set once from the subclass's arguments.
   */
  protected ActivitySelectLiveWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
  }

  @NonNull
  public static ActivitySelectLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the view is not added to it.
    return ViewDataBinding.<ActivitySelectLiveWallpaperBinding>inflateInternal(inflater, R.layout.activity_select_live_wallpaper, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the FrameLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivitySelectLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works the same as the overload given a null parent and attachToRoot false.
    return ViewDataBinding.<ActivitySelectLiveWallpaperBinding>inflateInternal(inflater, R.layout.activity_select_live_wallpaper, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_select_live_wallpaper layout.
   */
  public static ActivitySelectLiveWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectLiveWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast matches for a root of this layout.
    return (ActivitySelectLiveWallpaperBinding)bind(component, view, R.layout.activity_select_live_wallpaper);
  }
}
