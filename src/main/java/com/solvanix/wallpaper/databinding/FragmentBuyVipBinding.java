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
 * 赞助会员
 */
public abstract class FragmentBuyVipBinding extends ViewDataBinding {

    /**
     * EditText 支付宝账号
     */
    @NonNull
    public final android.widget.EditText etAliPay;

    /**
     * FrameLayout 键盘占位
     */
    @NonNull
    public final android.widget.FrameLayout flView;

    /**
     * ImageView 收款码
     */
    @NonNull
    public final android.widget.ImageView ivAliPay;

    /**
     * NestedScrollView 根布局
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nslRootView;

    /**
     * TextView 提交
     */
    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * Holds the id-bearing views of fragment_buy_vip, in field-name order.
     * _localFieldCount is 0 from the subclass.
     */
    protected FragmentBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText etAliPay
            , android.widget.FrameLayout flView
            , android.widget.ImageView ivAliPay
            , androidx.core.widget.NestedScrollView nslRootView
            , android.widget.TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAliPay = etAliPay;
        this.flView = flView;
        this.ivAliPay = ivAliPay;
        this.nslRootView = nslRootView;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Uses the app-wide default component. Set attachToRoot only when root is non-null and should
     * receive the view.
     */
    @NonNull
    public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBuyVipBinding>inflateInternal(inflater, R.layout.fragment_buy_vip, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBuyVipBinding>inflateInternal(inflater, R.layout.fragment_buy_vip, null, false, component);
    }

    /**
     * The view must be the root of a fragment_buy_vip layout. The result is cast to this type.
     */
    @NonNull
    public static FragmentBuyVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBuyVipBinding)bind(component, view, R.layout.fragment_buy_vip);
    }
}
