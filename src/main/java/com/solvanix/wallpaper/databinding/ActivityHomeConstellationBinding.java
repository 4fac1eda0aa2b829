/*
 * Holds typed, final references to the views of the activity_home_constellation layout: a
 * collapsing app bar with a toolbar, back button, images and texts, above a SlidingTabLayout and a
 * ViewPager. Every static inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, and every bind overload ends in ViewDataBinding.bind with the same id. The shorter
 * overloads only fill in DataBindingUtil.getDefaultComponent(). A subclass passes the found views
 * through the protected constructor, which stores each one once. The class attaches no listeners
 * or data, so callers configure the views themselves.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solvanix.wallpaper.R;

/**
 * 星座主页，可折叠的头部加 tab
 */
public abstract class ActivityHomeConstellationBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConstellationImage;

  @NonNull
  public final ImageView ivParallax;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Nothing in this binding links this tab strip to viewPager.
   */
  @NonNull
  public final SlidingTabLayout viewTabLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. Many view
   * arguments share a type, so callers must pass them in this exact parameter order or fields get
   * the wrong views.
   */
  protected ActivityHomeConstellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, ImageView ivBack,
      ImageView ivConstellationImage, ImageView ivParallax, ImageView ivTitleImage,
      LinearLayout llTitle, Toolbar toolbar, TextView tvIntroduce, TextView tvName,
      TextView tvTitle, ViewPager viewPager, SlidingTabLayout viewTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBack = ivBack;
    this.ivConstellationImage = ivConstellationImage;
    this.ivParallax = ivParallax;
    this.ivTitleImage = ivTitleImage;
    this.llTitle = llTitle;
    this.toolbar = toolbar;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewTabLayout = viewTabLayout;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityHomeConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, or null if
    // nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this abstract type without a cast.
    return ViewDataBinding.<ActivityHomeConstellationBinding>inflateInternal(inflater, R.layout.activity_home_constellation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the CoordinatorLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityHomeConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, matching the no-parent contract above.
    return ViewDataBinding.<ActivityHomeConstellationBinding>inflateInternal(inflater, R.layout.activity_home_constellation, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_home_constellation layout.
   */
  public static ActivityHomeConstellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeConstellationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns for this layout id.
    return (ActivityHomeConstellationBinding)bind(component, view, R.layout.activity_home_constellation);
  }
}
