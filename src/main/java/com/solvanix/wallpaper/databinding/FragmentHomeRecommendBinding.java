/*
 * Typed holder for the home recommend layout's five views, created through the static inflate and
 * bind factories. The fields are set once by the constructor, which the implementation subclass
 * calls with views taken from its binding array in parameter order. The inflate variants differ
 * only in parent, attach flag and binding component, and those without a component argument pass
 * the default one.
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
 * 首页推荐
 */
public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {

    /**
     * 根布局ConstraintLayout
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    /**
     * 滚动控件 NestedScrollView
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView homeNsv;

    /**
     * 首页推荐 今日推荐
     */
    @NonNull
    public final com.solvanix.wallpaper.view.HomeTodayRecommendView homeViewToday;

    /**
     * 刷新布局 SmartRefreshLayout
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout rlRefresh;

    /**
     * 列表 RecyclerView
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * The view parameters follow the field order, not the layout order, so a subclass must cast
     * each array slot into the matching position; _localFieldCount is the number of observed
     * fields, and the subclass passes 0.
     */
    protected FragmentHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clRoot
            , androidx.core.widget.NestedScrollView homeNsv
            , com.solvanix.wallpaper.view.HomeTodayRecommendView homeViewToday
            , com.scwang.smart.refresh.layout.SmartRefreshLayout rlRefresh
            , androidx.recyclerview.widget.RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.homeNsv = homeNsv;
        this.homeViewToday = homeViewToday;
        this.rlRefresh = rlRefresh;
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the inflated root to root,
        // while a parent with false only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeRecommendBinding>inflateInternal(inflater, R.layout.fragment_home_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeRecommendBinding>inflateInternal(inflater, R.layout.fragment_home_recommend, null, false, component);
    }

    @NonNull
    public static FragmentHomeRecommendBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_home_recommend instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeRecommendBinding)bind(component, view, R.layout.fragment_home_recommend);
    }
}
