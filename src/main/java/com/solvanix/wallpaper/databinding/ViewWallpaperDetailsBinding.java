/*
 * Gives typed access to the views of the view_wallpaper_details layout: a ConstraintLayout, two
 * image views, a shapeable image view, two LinearLayouts, a loading view, a horizontal scroll view
 * and eleven TextViews. An instance comes from inflating that layout or from attaching to a view
 * already inflated from it. Every inflate overload resolves to inflateInternal with
 * R.layout.view_wallpaper_details. Every bind overload passes that id to the library lookup, which
 * picks the concrete subclass, and overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solvanix.view.load.LoadingView;
import com.solvanix.wallpaper.R;

public abstract class ViewWallpaperDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageSmall;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llSettingAction;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final HorizontalScrollView svScrollview;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImageCopyright;

  @NonNull
  public final TextView tvImageIntroduction;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvImageSize;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvImageWh;

  @NonNull
  public final TextView tvSettingAction;

  @NonNull
  public final TextView tvSettingDanmanku;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are in alphabetical order of the field names. Because eleven of them are TextViews,
   * a subclass that passes two in each other's position still compiles and binds the wrong
   * widgets, so this argument order is the contract to keep.
   */
  protected ViewWallpaperDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAction, ImageView ivImage, ImageView ivImageSmall,
      ShapeableImageView ivUserAvatar, LinearLayout llSettingAction, LinearLayout llTime,
      LoadingView lvLoading, HorizontalScrollView svScrollview, TextView tvCollection,
      TextView tvDate, TextView tvImageCopyright, TextView tvImageIntroduction, TextView tvImageNum,
      TextView tvImageSize, TextView tvImageTitle, TextView tvImageWh, TextView tvSettingAction,
      TextView tvSettingDanmanku, TextView tvTime) {
    // The base class receives the local field count unchanged, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAction = clAction;
    this.ivImage = ivImage;
    this.ivImageSmall = ivImageSmall;
    this.ivUserAvatar = ivUserAvatar;
    this.llSettingAction = llSettingAction;
    this.llTime = llTime;
    this.lvLoading = lvLoading;
    this.svScrollview = svScrollview;
    this.tvCollection = tvCollection;
    this.tvDate = tvDate;
    this.tvImageCopyright = tvImageCopyright;
    this.tvImageIntroduction = tvImageIntroduction;
    this.tvImageNum = tvImageNum;
    this.tvImageSize = tvImageSize;
    this.tvImageTitle = tvImageTitle;
    this.tvImageWh = tvImageWh;
    this.tvSettingAction = tvSettingAction;
    this.tvSettingDanmanku = tvSettingDanmanku;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ViewWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies the layout params, and when attachToRoot is true the inflated view is
    // also added to it.
    return ViewDataBinding.<ViewWallpaperDetailsBinding>inflateInternal(inflater, R.layout.view_wallpaper_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view attached to no container and without
    // parent layout params.
    return ViewDataBinding.<ViewWallpaperDetailsBinding>inflateInternal(inflater, R.layout.view_wallpaper_details, null, false, component);
  }

  public static ViewWallpaperDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWallpaperDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the library must map view_wallpaper_details to a
    // subclass of it.
    return (ViewWallpaperDetailsBinding)bind(component, view, R.layout.view_wallpaper_details);
  }
}
