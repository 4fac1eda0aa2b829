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
 * 刷新列表 include
 */
public abstract class IncludeRefreshRecyclerViewBinding extends ViewDataBinding {

    /**
     * SmartRefreshLayout 根布局（被 include 时 id 换成 include 的 id）
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout rlRefresh;

    /**
     * RecyclerView 列表
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Holds the id-bearing views of include_refresh_recycler_view, in field-name order.
     * _localFieldCount is 0 from the subclass.
     */
    protected IncludeRefreshRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.scwang.smart.refresh.layout.SmartRefreshLayout rlRefresh
            , androidx.recyclerview.widget.RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRefresh = rlRefresh;
        this.rvList = rvList;
    }

    /**
     * Uses the app-wide default component. Set attachToRoot only when root is non-null and should
     * receive the view.
     */
    @NonNull
    public static IncludeRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeRefreshRecyclerViewBinding>inflateInternal(inflater, R.layout.include_refresh_recycler_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static IncludeRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeRefreshRecyclerViewBinding>inflateInternal(inflater, R.layout.include_refresh_recycler_view, null, false, component);
    }

    /**
     * The view must be the root of a include_refresh_recycler_view layout. The result is cast to this type.
     */
    @NonNull
    public static IncludeRefreshRecyclerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeRefreshRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeRefreshRecyclerViewBinding)bind(component, view, R.layout.include_refresh_recycler_view);
    }
}
