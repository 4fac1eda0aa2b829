/*
 * Declares the typed views of the category home layout, a ConstraintLayout root with a
 * SlidingTabLayout and a ViewPager, and the static ways to get a binding for it. The inflate
 * overloads create the tree from R.layout.activity_category_home, and the bind overloads wrap a
 * tree that already exists. Both resolve to the subclass registered for that layout id. Overloads
 * without a component use the default DataBindingComponent.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvanix.wallpaper.R;

/**
 * 分类主页
 */
public abstract class ActivityCategoryHomeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SlidingTabLayout viewTabLayout;

  /**
   * The fields are final and assigned once here, so a binding always points at the views of one
   * inflated tree.
   */
  protected ActivityCategoryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ViewPager viewPager, SlidingTabLayout viewTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.viewPager = viewPager;
    this.viewTabLayout = viewTabLayout;
  }

  @NonNull
  public static ActivityCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryHomeBinding>inflateInternal(inflater, R.layout.activity_category_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the tree detached, for the caller to add somewhere.
    return ViewDataBinding.<ActivityCategoryHomeBinding>inflateInternal(inflater, R.layout.activity_category_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_category_home layout.
   */
  public static ActivityCategoryHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCategoryHomeBinding)bind(component, view, R.layout.activity_category_home);
  }
}
