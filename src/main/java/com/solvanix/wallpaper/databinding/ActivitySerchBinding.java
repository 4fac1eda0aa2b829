/*
 * Declares typed fields for the views of the activity_serch layout and the static factories that
 * produce the binding. Subclasses pass the views, already cast, to the protected constructor,
 * which stores each in a final field. Every inflate overload ends in inflateInternal with
 * R.layout.activity_serch; the short forms fill in DataBindingUtil's default component, and the
 * one-argument form also uses a null parent with attachToRoot false. The bind overloads look up
 * the binding for an existing view by the same layout id and cast it to this type.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvanix.view.XEditText;
import com.solvanix.wallpaper.R;

/**
 * 搜索
 *
 * refreshListView is the binding of the included include_refresh_recycler_view; its root
 * SmartRefreshLayout carries the include's id refresh_list_view.
 */
public abstract class ActivitySerchBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Holds a binding object rather than a view, so callers reach the included layout's views
   * through it; it is fully built by its own bind call before this constructor receives it.
   */
  @NonNull
  public final IncludeRefreshRecyclerViewBinding refreshListView;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the shown subclass
   * passes 0.
   */
  protected ActivitySerchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, XEditText etSearch, ImageView ivBack, ImageView ivSearch,
      LinearLayout llSearch, LinearLayout llTitle,
      IncludeRefreshRecyclerViewBinding refreshListView, RecyclerView rvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.refreshListView = refreshListView;
    this.rvSearch = rvSearch;
  }

  @NonNull
  public static ActivitySerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, filling in the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySerchBinding>inflateInternal(inflater, R.layout.activity_serch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySerchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySerchBinding>inflateInternal(inflater, R.layout.activity_serch, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_serch layout.
   */
  public static ActivitySerchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySerchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library produces, so the cast holds only when
    // view is the root of an inflated activity_serch layout.
    return (ActivitySerchBinding)bind(component, view, R.layout.activity_serch);
  }
}
