/*
 * Typed holder for the views of the activity_select_category_home layout, which the static inflate
 * and bind factories create from a LayoutInflater or from an already inflated root. Each factory
 * forwards to ViewDataBinding with this layout id and gets back the subclass that fills the three
 * final view fields from its view slots. The fields are set once in the constructor, and the class
 * holds no other state.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvanix.wallpaper.R;

/**
 * 选择分类
 */
public abstract class ActivitySelectCategoryHomeBinding extends ViewDataBinding {

  /**
   * Filled from slot 2 of the bindings array, the view with id category_fl_root.
   */
  @NonNull
  public final FrameLayout categoryFlRoot;

  /**
   * Filled from slot 1, the view with id category_rv_list.
   */
  @NonNull
  public final RecyclerView categoryRvList;

  /**
   * Slot 0, the layout root itself, whose tag the subclass clears before setRootTag records the
   * binding on it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  protected ActivitySelectCategoryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout categoryFlRoot, RecyclerView categoryRvList, ConstraintLayout clRoot) {
    // The subclass passes 0 local fields, as no observable fields are watched here.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryFlRoot = categoryFlRoot;
    this.categoryRvList = categoryRvList;
    this.clRoot = clRoot;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivitySelectCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent yields whatever DataBindingUtil.setDefaultComponent last stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCategoryHomeBinding>inflateInternal(inflater, R.layout.activity_select_category_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the ConstraintLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivitySelectCategoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCategoryHomeBinding>inflateInternal(inflater, R.layout.activity_select_category_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_select_category_home layout.
   */
  public static ActivitySelectCategoryHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCategoryHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind returns ViewDataBinding, so this cast narrows it to the binding built for
    // this layout id.
    return (ActivitySelectCategoryHomeBinding)bind(component, view, R.layout.activity_select_category_home);
  }
}
