/*
 * Holds seven views of the item_message layout as public final fields, among them the llWallpaper
 * container and the wallpaper image and title views. Static factories either inflate the layout or
 * wrap a view already inflated from it. The non-deprecated factories supply DataBindingUtil's
 * default component and forward to deprecated overloads that pass the layout id to
 * ViewDataBinding. The concrete subclass that is returned sets every field through the protected
 * constructor.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * Typed handle to R.layout.item_message, one message row with an optional wallpaper preview.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivWallpaperImage;

  @NonNull
  public final LinearLayout llWallpaper;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWallpaperTitle;

  /**
   * Parameters run in alphabetical order of field name, not slot order. For example, the
   * implementing class passes its slot-5 view as llWallpaper and its slot-3 view as tvTime, so
   * swapping two TextView arguments here would still compile but would bind the wrong views.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserAvatar, ImageView ivWallpaperImage, LinearLayout llWallpaper,
      TextView tvMessage, TextView tvTime, TextView tvUserName, TextView tvWallpaperTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.ivWallpaperImage = ivWallpaperImage;
    this.llWallpaper = llWallpaper;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvWallpaperTitle = tvWallpaperTitle;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for R.layout.item_message; the type argument only shapes the
    // return type.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_message layout.
   */
  public static ItemMessageBinding bind(@NonNull View view) {
    // Creates a binding over an existing view tree instead of inflating one, for callers that
    // inflated item_message themselves.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
