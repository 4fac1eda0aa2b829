/*
 * Provides a typed data-binding handle for the category_home layout, which exposes no view fields.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.category_home. Both
 * bind overloads end in the base bind with that same layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * Typed handle to R.layout.category_home. The layout has no id-bearing views, so the binding
 * holds none.
 */
public abstract class CategoryHomeBinding extends ViewDataBinding {

  /**
   * Is reached only through a subclass constructor, and passes all three arguments unchanged to
   * ViewDataBinding.
   */
  protected CategoryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryHomeBinding>inflateInternal(inflater, R.layout.category_home, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller must add it
    // to a parent.
    return ViewDataBinding.<CategoryHomeBinding>inflateInternal(inflater, R.layout.category_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated category_home layout.
   */
  public static CategoryHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding from the category_home layout id, and this cast returns it
    // as this type.
    return (CategoryHomeBinding)bind(component, view, R.layout.category_home);
  }
}
