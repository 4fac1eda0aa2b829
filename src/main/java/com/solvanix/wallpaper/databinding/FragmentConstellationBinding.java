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
 * 星座运势
 */
public abstract class FragmentConstellationBinding extends ViewDataBinding {

    /**
     * RecyclerView 内容
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCont;

    /**
     * RecyclerView 指数
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUl;

    /**
     * Holds the id-bearing views of fragment_constellation, in field-name order.
     * _localFieldCount is 0 from the subclass.
     */
    protected FragmentConstellationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvCont
            , androidx.recyclerview.widget.RecyclerView rvUl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCont = rvCont;
        this.rvUl = rvUl;
    }

    /**
     * Uses the app-wide default component. Set attachToRoot only when root is non-null and should
     * receive the view.
     */
    @NonNull
    public static FragmentConstellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConstellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentConstellationBinding>inflateInternal(inflater, R.layout.fragment_constellation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static FragmentConstellationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConstellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentConstellationBinding>inflateInternal(inflater, R.layout.fragment_constellation, null, false, component);
    }

    /**
     * The view must be the root of a fragment_constellation layout. The result is cast to this type.
     */
    @NonNull
    public static FragmentConstellationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConstellationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentConstellationBinding)bind(component, view, R.layout.fragment_constellation);
    }
}
