/*
 * Holds typed, final references to the views of the activity_main layout: a ConstraintLayout, four
 * FrameLayouts, an ImageView, a CommonTabLayout and two TextViews. Inflation passes through
 * ViewDataBinding.inflateInternal, and binding an existing view passes through
 * ViewDataBinding.bind, both keyed by R.layout.activity_main. The short overloads fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores views that a subclass
 * has already found. Nothing here attaches data or listeners.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.solvanix.wallpaper.R;

/**
 * 主页面，顶部搜索栏、fragment 容器和底部 tab
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  /**
   * This is the root view itself: the binding fills it from slot 0, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final FrameLayout flAddWallpaper;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMainMessage;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * This is a CommonTabLayout from the flyco tablayout library, and this binding sets neither its
   * tab entries nor its selection handling.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView vMessageRead;

  /**
   * Four parameters are FrameLayout and two are TextView, so argument order alone decides which
   * view lands in which field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRootView, FrameLayout flAddWallpaper, FrameLayout flContainer,
      FrameLayout flMainMessage, FrameLayout flSearch, ImageView ivUserAvatar,
      CommonTabLayout tabLayout, TextView tvSearch, TextView vMessageRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootView = clRootView;
    this.flAddWallpaper = flAddWallpaper;
    this.flContainer = flContainer;
    this.flMainMessage = flMainMessage;
    this.flSearch = flSearch;
    this.ivUserAvatar = ivUserAvatar;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.vMessageRead = vMessageRead;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main into root as requested and returns the
    // binding for it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the ConstraintLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, matching the no-parent contract above.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns for this layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
