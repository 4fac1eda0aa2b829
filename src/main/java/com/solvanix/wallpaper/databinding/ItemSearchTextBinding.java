/*
 * Typed data binding for the item_search_text layout, which holds one search word in tvText. Each
 * inflate overload and each bind call ends in a ViewDataBinding library call with
 * R.layout.item_search_text. The overloads without a component argument fill in DataBindingUtil's
 * default component. ItemSearchTextBindingImpl builds the concrete object: it finds the TextView
 * by id and passes it to the protected constructor.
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
 * Typed handle to R.layout.item_search_text, one search word.
 */
public abstract class ItemSearchTextBinding extends ViewDataBinding {

  /**
   * Set once in the constructor. ItemSearchTextBindingImpl fills it from mapBindings slot 1, the
   * view with id tv_text.
   */
  @NonNull
  public final TextView tvText;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ItemSearchTextBindingImpl passes 0.
   */
  protected ItemSearchTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding created for it; component is handed
    // to that binding.
    return ViewDataBinding.<ItemSearchTextBinding>inflateInternal(inflater, R.layout.item_search_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTextBinding>inflateInternal(inflater, R.layout.item_search_text, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_search_text layout.
   */
  public static ItemSearchTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is item_search_text.
    return (ItemSearchTextBinding)bind(component, view, R.layout.item_search_text);
  }
}
