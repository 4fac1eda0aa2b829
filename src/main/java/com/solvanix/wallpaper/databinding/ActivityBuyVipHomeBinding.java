/*
 * Holds typed references to nine id'd views of the activity_buy_vip_home layout, whose root is a
 * CoordinatorLayout kept only by the Impl. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing root through
 * ViewDataBinding.bind. Both cast the result to this abstract type. Overloads without a component
 * argument add DataBindingUtil's default component and pass on to the deprecated ones. All fields
 * are final and set only by the constructor.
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
 * 捐赠主页，可折叠的头部加两页 tab
 */
public abstract class ActivityBuyVipHomeBinding extends ViewDataBinding {

  /**
   * The Impl fills these from mapBindings slots in layout order: appbar 1, collapsingToolbar 2,
   * ivParallax 3, tvTMoney 4, toolbar 5, ivBack 6, llTitle 7, viewTabLayout 8, viewPager 9. Slot 0
   * is the root, which gives the count of 10.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivParallax;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTMoney;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SlidingTabLayout viewTabLayout;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order. ivBack and ivParallax
   * are both ImageView, so passing them the other way round would compile and attach each
   * reference to the wrong image. The Impl passes 0 for _localFieldCount since no observable
   * fields exist.
   */
  protected ActivityBuyVipHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, ImageView ivBack,
      ImageView ivParallax, LinearLayout llTitle, Toolbar toolbar, TextView tvTMoney,
      ViewPager viewPager, SlidingTabLayout viewTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBack = ivBack;
    this.ivParallax = ivParallax;
    this.llTitle = llTitle;
    this.toolbar = toolbar;
    this.tvTMoney = tvTMoney;
    this.viewPager = viewPager;
    this.viewTabLayout = viewTabLayout;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityBuyVipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyVipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipHomeBinding>inflateInternal(inflater, R.layout.activity_buy_vip_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the CoordinatorLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityBuyVipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyVipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipHomeBinding>inflateInternal(inflater, R.layout.activity_buy_vip_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_buy_vip_home layout.
   */
  public static ActivityBuyVipHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyVipHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBuyVipHomeBinding)bind(component, view, R.layout.activity_buy_vip_home);
  }
}
