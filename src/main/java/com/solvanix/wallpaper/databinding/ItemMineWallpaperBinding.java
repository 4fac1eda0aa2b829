/*
 * Holds the two ImageViews and the TextView of the item_mine_wallpaper layout as public final
 * fields and offers static factories that inflate that layout or wrap a view already inflated from
 * it. Each non-deprecated factory supplies DataBindingUtil's default component and forwards to a
 * deprecated overload that passes the layout id to ViewDataBinding. ViewDataBinding returns the
 * concrete subclass, which sets the fields.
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
 * Typed handle to R.layout.item_mine_wallpaper, one of the user's own wallpapers.
 */
public abstract class ItemMineWallpaperBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMessage;

  /**
   * The implementing class passes slot 1 as ivImage, slot 3 as ivMore and slot 2 as tvMessage, so
   * this parameter order must stay in step with those casts.
   */
  protected ItemMineWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivMore, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.tvMessage = tvMessage;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemMineWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineWallpaperBinding>inflateInternal(inflater, R.layout.item_mine_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no layout params from a
    // parent and is attached to nothing.
    return ViewDataBinding.<ItemMineWallpaperBinding>inflateInternal(inflater, R.layout.item_mine_wallpaper, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_mine_wallpaper layout.
   */
  public static ItemMineWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding returned for this layout id is the implementing subclass
    // of this type.
    return (ItemMineWallpaperBinding)bind(component, view, R.layout.item_mine_wallpaper);
  }
}
