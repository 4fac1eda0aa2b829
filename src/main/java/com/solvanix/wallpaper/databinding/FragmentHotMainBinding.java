/*
 * Typed access to the hot main page's four views (root, more icon, ViewPager2 and tab layout),
 * obtained through static inflate or bind factories that all resolve to fragment_hot_main. The
 * constructor stores each view once, and subclasses must pass the views in parameter order. The
 * factories without a component argument supply the default one.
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
 * 热门主页面fragment
 */
public abstract class FragmentHotMainBinding extends ViewDataBinding {

    /**
     * ConstraintLayout 根布局
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    /**
     * ImageView 更多
     */
    @NonNull
    public final android.widget.ImageView ivMore;

    /**
     * ViewPager2 viewPager
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * SlidingPager2TabLayout 导航 tab
     */
    @NonNull
    public final com.solvanix.wallpaper.view.SlidingPager2TabLayout viewTabLayout;

    /**
     * Parameters follow field order, so the subclass casts array slots 0, 2, 3 and 1 into these
     * four positions.
     */
    protected FragmentHotMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clRoot
            , android.widget.ImageView ivMore
            , androidx.viewpager2.widget.ViewPager2 viewPager
            , com.solvanix.wallpaper.view.SlidingPager2TabLayout viewTabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivMore = ivMore;
        this.viewPager = viewPager;
        this.viewTabLayout = viewTabLayout;
    }

    @NonNull
    public static FragmentHotMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHotMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the cast of the binding that inflateInternal builds for
        // fragment_hot_main.
        return ViewDataBinding.<FragmentHotMainBinding>inflateInternal(inflater, R.layout.fragment_hot_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHotMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHotMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the root is neither attached nor given parent
        // layout params.
        return ViewDataBinding.<FragmentHotMainBinding>inflateInternal(inflater, R.layout.fragment_hot_main, null, false, component);
    }

    @NonNull
    public static FragmentHotMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHotMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here selects the binding, so the view must be the root of a
        // fragment_hot_main tree for the cast to this type to hold.
        return (FragmentHotMainBinding)bind(component, view, R.layout.fragment_hot_main);
    }
}
