/*
 * Typed data binding for the item_select_wallpaper layout, which holds the wallpaper image in
 * ivImage and a second image in ivSelectImage. Every inflate and bind path ends in a
 * ViewDataBinding library call with R.layout.item_select_wallpaper, and the variants without a
 * component use DataBindingUtil's default one. ItemSelectWallpaperBindingImpl finds both
 * ImageViews by id, in slots 1 and 2, and hands them to the protected constructor in that order.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * Typed handle to R.layout.item_select_wallpaper, one selectable wallpaper.
 */
public abstract class ItemSelectWallpaperBinding extends ViewDataBinding {

  /**
   * Filled from mapBindings slot 1 (id iv_image) by ItemSelectWallpaperBindingImpl.
   */
  @NonNull
  public final ImageView ivImage;

  /**
   * Filled from slot 2 (id iv_select_image). The Impl must pass it second, because both parameters
   * have the same type and a swap would still compile.
   */
  @NonNull
  public final ImageView ivSelectImage;

  protected ItemSelectWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivSelectImage) {
    // The base constructor must run before the view fields are assigned, so the views are stored
    // only after ViewDataBinding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivSelectImage = ivSelectImage;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemSelectWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root gets the parent's layout params from root, and is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSelectWallpaperBinding>inflateInternal(inflater, R.layout.item_select_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so any layout params in the item's root element are not applied
    // until the view is added to a parent.
    return ViewDataBinding.<ItemSelectWallpaperBinding>inflateInternal(inflater, R.layout.item_select_wallpaper, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_select_wallpaper layout.
   */
  public static ItemSelectWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_select_wallpaper, or the returned binding will not be of this
    // type.
    return (ItemSelectWallpaperBinding)bind(component, view, R.layout.item_select_wallpaper);
  }
}
