/*
 * Declares the typed view fields of the attention-category layout and the static entry points that
 * create a binding for it. Each inflate overload ends in inflateInternal with
 * R.layout.activity_attention_category, and each bind overload ends in ViewDataBinding.bind with
 * the same id. The object returned is therefore the subclass chosen for that layout, such as
 * ActivityAttentionCategoryBindingImpl. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.solvanix.wallpaper.R;

/**
 * 关注分类
 *
 * refreshListView is the binding of the included include_refresh_recycler_view; its root
 * SmartRefreshLayout carries the include's id refresh_list_view.
 */
public abstract class ActivityAttentionCategoryBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeRefreshRecyclerViewBinding refreshListView;

  /**
   * Called by the subclass with views it has already found. The fields are final, so they are set
   * here once and never swapped.
   */
  protected ActivityAttentionCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeRefreshRecyclerViewBinding refreshListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.refreshListView = refreshListView;
  }

  @NonNull
  public static ActivityAttentionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttentionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityAttentionCategoryBinding>inflateInternal(inflater, R.layout.activity_attention_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttentionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttentionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back unattached and the root's layout attributes have
    // no parent to resolve against.
    return ViewDataBinding.<ActivityAttentionCategoryBinding>inflateInternal(inflater, R.layout.activity_attention_category, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_attention_category layout.
   */
  public static ActivityAttentionCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttentionCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks the subclass, and the view must carry that
    // layout's tag.
    return (ActivityAttentionCategoryBinding)bind(component, view, R.layout.activity_attention_category);
  }
}
