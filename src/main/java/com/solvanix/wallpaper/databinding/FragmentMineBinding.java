/*
 * Typed holder for the mine page layout, exposing twenty-two views as public final fields set once
 * by the constructor. Static inflate and bind factories all load or wrap fragment_mine and return
 * this type. The implementation subclass fills the constructor from its mapped view array, so the
 * parameter order here and the casts there must stay in step. Factories without a component
 * argument use the default binding component.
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
 * 我的 fragment_mine
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * 内容布局ConstraintLayout
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    /**
     * 用户信息布局
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUserInfo;

    /**
     * 用户头像
     */
    @NonNull
    public final android.widget.ImageView ivUserHead;

    /**
     * 用户信息箭头
     */
    @NonNull
    public final android.widget.ImageView ivUserInfoArrow;

    /**
     * 我的布局
     */
    @NonNull
    public final android.widget.LinearLayout llMineMine;

    /**
     * 奖励布局
     */
    @NonNull
    public final android.widget.LinearLayout llMineReward;

    /**
     * 设置布局
     */
    @NonNull
    public final android.widget.LinearLayout llSetting;

    /**
     * 刷新布局
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout rlRefresh;

    /**
     * 我的余额
     */
    @NonNull
    public final android.widget.TextView tvBalance;

    /**
     * 退出登录
     */
    @NonNull
    public final android.widget.TextView tvLoginOut;

    /**
     * 用户名称
     */
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * 动态壁纸
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewLiveWallpaper;

    /**
     * 关于我们
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewMineAboutUs;

    /**
     * 广告推送
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewMineAdPush;

    /**
     * 帮助反馈
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewMineHelpFeedback;

    /**
     * 消息中心
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewMineMessage;

    /**
     * 打卡
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewMinePunchCard;

    /**
     * 奖励
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewMineReward;

    /**
     * 分享
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewMineShare;

    /**
     * 攻略
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewMineStrategy;

    /**
     * VIP
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewMineVip;

    /**
     * 我的壁纸
     */
    @NonNull
    public final com.solvanix.view.KeyValueView viewMineWallpaper;

    /**
     * Views arrive sorted by field name rather than by layout position: the subclass passes slot
     * 0, the SmartRefreshLayout root, as the eighth argument rlRefresh and slot 1 as clRoot, so
     * here clRoot is a view below the root, not the root itself.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clRoot
            , androidx.constraintlayout.widget.ConstraintLayout clUserInfo
            , android.widget.ImageView ivUserHead
            , android.widget.ImageView ivUserInfoArrow
            , android.widget.LinearLayout llMineMine
            , android.widget.LinearLayout llMineReward
            , android.widget.LinearLayout llSetting
            , com.scwang.smart.refresh.layout.SmartRefreshLayout rlRefresh
            , android.widget.TextView tvBalance
            , android.widget.TextView tvLoginOut
            , android.widget.TextView tvUserName
            , com.solvanix.view.KeyValueView viewLiveWallpaper
            , com.solvanix.view.KeyValueView viewMineAboutUs
            , com.solvanix.view.KeyValueView viewMineAdPush
            , com.solvanix.view.KeyValueView viewMineHelpFeedback
            , com.solvanix.view.KeyValueView viewMineMessage
            , com.solvanix.view.KeyValueView viewMinePunchCard
            , com.solvanix.view.KeyValueView viewMineReward
            , com.solvanix.view.KeyValueView viewMineShare
            , com.solvanix.view.KeyValueView viewMineStrategy
            , com.solvanix.view.KeyValueView viewMineVip
            , com.solvanix.view.KeyValueView viewMineWallpaper
    ) {
        // _localFieldCount is how many observable fields the binding watches; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.clUserInfo = clUserInfo;
        this.ivUserHead = ivUserHead;
        this.ivUserInfoArrow = ivUserInfoArrow;
        this.llMineMine = llMineMine;
        this.llMineReward = llMineReward;
        this.llSetting = llSetting;
        // rlRefresh is the view the subclass takes from slot 0, the layout's root.
        this.rlRefresh = rlRefresh;
        this.tvBalance = tvBalance;
        this.tvLoginOut = tvLoginOut;
        this.tvUserName = tvUserName;
        this.viewLiveWallpaper = viewLiveWallpaper;
        this.viewMineAboutUs = viewMineAboutUs;
        this.viewMineAdPush = viewMineAdPush;
        this.viewMineHelpFeedback = viewMineHelpFeedback;
        this.viewMineMessage = viewMineMessage;
        this.viewMinePunchCard = viewMinePunchCard;
        this.viewMineReward = viewMineReward;
        this.viewMineShare = viewMineShare;
        this.viewMineStrategy = viewMineStrategy;
        this.viewMineVip = viewMineVip;
        // All fields are final, so after this constructor the set of views is fixed for the
        // binding's life; only their contents can change.
        this.viewMineWallpaper = viewMineWallpaper;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for fragment_mine; the type argument just fixes the
        // returned type.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller adds getRoot() to its container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout_ attributes from the XML are not applied, since no
        // container resolves them.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        // Wraps an already inflated fragment_mine view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here selects the binding, so the view must be the root of a
        // fragment_mine tree for the cast to hold.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
