/*
 * Holds non-null references to the fifteen id'd views of the activity_mine_wallpaper_home layout,
 * from the app bar and collapsing toolbar down to the tab strip and view pager, so callers reach
 * them without looking them up. Every static inflate and bind overload ends in a ViewDataBinding
 * helper keyed by R.layout.activity_mine_wallpaper_home. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The views arrive through the protected constructor, which
 * a subclass such as ActivityMineWallpaperHomeBindingImpl calls after finding them in the inflated
 * tree, and the fields are final, so they are fixed once set.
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
 * 用户壁纸主页，可折叠的头部加 tab
 */
public abstract class ActivityMineWallpaperHomeBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivParallax;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPagerViews;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SlidingTabLayout viewTabLayout;

  /**
   * Views are taken in field-name order (appbar, collapsingToolbar, ivBack, ... viewTabLayout),
   * not layout order, so a subclass must pass ivBack third even though it sits in slot 11 of the
   * Impl's array.
   */
  protected ActivityMineWallpaperHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, ImageView ivBack,
      ImageView ivParallax, ImageView ivUserAvatar, LinearLayout llTitle, Toolbar toolbar,
      TextView tvCollection, TextView tvFans, TextView tvIntroduce, TextView tvNickname,
      TextView tvPagerViews, TextView tvTitle, ViewPager viewPager,
      SlidingTabLayout viewTabLayout) {
    // _localFieldCount goes straight to the base class, and the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBack = ivBack;
    this.ivParallax = ivParallax;
    this.ivUserAvatar = ivUserAvatar;
    this.llTitle = llTitle;
    this.toolbar = toolbar;
    this.tvCollection = tvCollection;
    this.tvFans = tvFans;
    this.tvIntroduce = tvIntroduce;
    this.tvNickname = tvNickname;
    this.tvPagerViews = tvPagerViews;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewTabLayout = viewTabLayout;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityMineWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This form lets a caller pass its own component. inflateInternal inflates the layout id and
    // returns the binding cast to this type.
    return ViewDataBinding.<ActivityMineWallpaperHomeBinding>inflateInternal(inflater, R.layout.activity_mine_wallpaper_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the CoordinatorLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityMineWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineWallpaperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMineWallpaperHomeBinding>inflateInternal(inflater, R.layout.activity_mine_wallpaper_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_mine_wallpaper_home layout.
   */
  public static ActivityMineWallpaperHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineWallpaperHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and whichever concrete binding it produces is cast to
    // this abstract type.
    return (ActivityMineWallpaperHomeBinding)bind(component, view, R.layout.activity_mine_wallpaper_home);
  }
}
