/*
 * Holds the ImageView and TextView of the item_live_wallpaper_setting layout as public final
 * fields and provides static factories that inflate that layout or wrap an existing view from it.
 * The non-deprecated factories add DataBindingUtil's default component and delegate to deprecated
 * overloads, which give the layout id to ViewDataBinding. ViewDataBinding returns the concrete
 * subclass, and that subclass fills the fields through the protected constructor.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * Typed handle to R.layout.item_live_wallpaper_setting, one interval row with its tick.
 */
public abstract class ItemLiveWallpaperSettingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final TextView tvTime;

  /**
   * The implementing class passes its slot-2 view as ivSelectImage and its slot-1 view as tvTime,
   * so the argument order here must match its casts.
   */
  protected ItemLiveWallpaperSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelectImage, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectImage = ivSelectImage;
    this.tvTime = tvTime;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemLiveWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the object itself is whatever binding
    // DataBindingUtil maps to this layout id.
    return ViewDataBinding.<ItemLiveWallpaperSettingBinding>inflateInternal(inflater, R.layout.item_live_wallpaper_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no parent layout params and is
    // added to nothing, so the caller must attach it.
    return ViewDataBinding.<ItemLiveWallpaperSettingBinding>inflateInternal(inflater, R.layout.item_live_wallpaper_setting, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_live_wallpaper_setting layout.
   */
  public static ItemLiveWallpaperSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveWallpaperSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveWallpaperSettingBinding)bind(component, view, R.layout.item_live_wallpaper_setting);
  }
}
