/*
 * Typed data binding for the item_select_category layout, whose single TextView, categoryTvName,
 * shows a category name. All three inflate paths and both bind paths go through ViewDataBinding
 * library calls keyed by R.layout.item_select_category. Overloads that take no component use
 * DataBindingUtil's default component. ItemSelectCategoryBindingImpl looks up the TextView by id
 * and passes it, with a local field count of 0, to the protected constructor.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * Typed handle to R.layout.item_select_category, one category name.
 */
public abstract class ItemSelectCategoryBinding extends ViewDataBinding {

  /**
   * Final and assigned only in the constructor. It comes from mapBindings slot 1 in
   * ItemSelectCategoryBindingImpl, the view with id category_tv_name.
   */
  @NonNull
  public final TextView categoryTvName;

  /**
   * The field count is forwarded unchanged to ViewDataBinding; the Impl uses 0, since its
   * onFieldChange reacts to nothing.
   */
  protected ItemSelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTvName = categoryTvName;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so a caller such as a list adapter can
    // pass false and leave adding the view to its container.
    return ViewDataBinding.<ItemSelectCategoryBinding>inflateInternal(inflater, R.layout.item_select_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both root and attachToRoot are fixed to null and false, so the caller must add the returned
    // root view somewhere itself.
    return ViewDataBinding.<ItemSelectCategoryBinding>inflateInternal(inflater, R.layout.item_select_category, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_select_category layout.
   */
  public static ItemSelectCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_select_category; the returned binding is cast to
    // this type.
    return (ItemSelectCategoryBinding)bind(component, view, R.layout.item_select_category);
  }
}
