/*
 * Declares typed fields for the seven id-bearing views of fragment_home_constellation, plus the
 * static ways to obtain a binding for it. The inflate overloads turn the layout resource into a
 * binding, and bind wraps a view already inflated from that layout. The overloads without a
 * component argument fill in the default component from DataBindingUtil and pass through to the
 * deprecated ones that take it explicitly. The constructor only stores the views, so each field is
 * set once and then fixed.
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
 * 首页星座
 */
public abstract class FragmentHomeConstellationBinding extends ViewDataBinding {

    /**
     * ConstraintLayout 星座卡片
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clConstellation;

    /**
     * ShapeableImageView 星座图片
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivConstellationImage;

    /**
     * ImageView 切换星座
     */
    @NonNull
    public final android.widget.ImageView ivExchange;

    /**
     * KeyValueView 标题
     */
    @NonNull
    public final com.solvanix.view.KeyValueView keyViewTitle;

    /**
     * RecyclerView 指数
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUl;

    /**
     * TextView 星座名称
     */
    @NonNull
    public final android.widget.TextView tvConstellationName;

    /**
     * TextView 更多
     */
    @NonNull
    public final android.widget.TextView tvToMore;

    /**
     * Holds the id-bearing views of fragment_home_constellation, in field-name order.
     * _localFieldCount is 0 from the subclass.
     */
    protected FragmentHomeConstellationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clConstellation
            , com.google.android.material.imageview.ShapeableImageView ivConstellationImage
            , android.widget.ImageView ivExchange
            , com.solvanix.view.KeyValueView keyViewTitle
            , androidx.recyclerview.widget.RecyclerView rvUl
            , android.widget.TextView tvConstellationName
            , android.widget.TextView tvToMore
    ) {
        // Passes the component, root and local field count to ViewDataBinding before the view
        // fields are stored; the fields are final, so a binding never switches to other views.
        super(_bindingComponent, _root, _localFieldCount);
        this.clConstellation = clConstellation;
        this.ivConstellationImage = ivConstellationImage;
        this.ivExchange = ivExchange;
        this.keyViewTitle = keyViewTitle;
        this.rvUl = rvUl;
        // tvConstellationName and tvToMore share the TextView type, so only argument order keeps
        // them apart; swapped arguments would still compile.
        this.tvConstellationName = tvConstellationName;
        this.tvToMore = tvToMore;
    }

    /**
     * Uses the app-wide default component. Set attachToRoot only when root is non-null and should
     * receive the view.
     */
    @NonNull
    public static FragmentHomeConstellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component is read from DataBindingUtil at each call, so one set later with
        // setDefaultComponent applies only to bindings created afterwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeConstellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_home_constellation under root and returns the
        // binding created for that layout.
        return ViewDataBinding.<FragmentHomeConstellationBinding>inflateInternal(inflater, R.layout.fragment_home_constellation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static FragmentHomeConstellationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeConstellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater builds no layout params for the layout's root, so the
        // caller sets them when adding the view.
        return ViewDataBinding.<FragmentHomeConstellationBinding>inflateInternal(inflater, R.layout.fragment_home_constellation, null, false, component);
    }

    /**
     * The view must be the root of a fragment_home_constellation layout. The result is cast to this type.
     */
    @NonNull
    public static FragmentHomeConstellationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeConstellationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id picking this binding's class for the view.
        return (FragmentHomeConstellationBinding)bind(component, view, R.layout.fragment_home_constellation);
    }
}
