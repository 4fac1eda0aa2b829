/*
 * Gives typed access to the single WallpaperDetailView in the item_wallpaper_details layout,
 * either by inflating that layout or by attaching to a view already inflated from it. All inflate
 * overloads resolve to inflateInternal with R.layout.item_wallpaper_details. Both bind overloads
 * pass that same layout id to the library lookup, which chooses the concrete subclass. Overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;
import com.solvanix.wallpaper.view.WallpaperDetailView;

public abstract class ItemWallpaperDetailsBinding extends ViewDataBinding {

  @NonNull
  public final WallpaperDetailView itemWallpaper;

  protected ItemWallpaperDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WallpaperDetailView itemWallpaper) {
    // The local field count is passed straight to the base class, and the subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWallpaper = itemWallpaper;
  }

  @NonNull
  public static ItemWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperDetailsBinding>inflateInternal(inflater, R.layout.item_wallpaper_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view belongs to no container and no
    // parent layout params are generated for it.
    return ViewDataBinding.<ItemWallpaperDetailsBinding>inflateInternal(inflater, R.layout.item_wallpaper_details, null, false, component);
  }

  public static ItemWallpaperDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpaperDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWallpaperDetailsBinding)bind(component, view, R.layout.item_wallpaper_details);
  }
}
