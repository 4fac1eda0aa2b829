/*
 * Declares typed fields for the sixteen id-bearing views of fragment_wallpaper_details, plus the
 * static ways to obtain a binding for it. Static inflate overloads create the layout and its
 * binding, while bind wraps a view already inflated from it. The overloads without a component
 * argument read the default from DataBindingUtil and delegate to the deprecated ones that take it
 * explicitly. The constructor stores each view once in final fields, so a binding keeps pointing
 * at the views it was built with.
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
 * 壁纸详情
 */
public abstract class FragmentWallpaperDetailsBinding extends ViewDataBinding {

    /**
     * ConstraintLayout 操作区
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAction;

    /**
     * ImageView 壁纸
     */
    @NonNull
    public final android.widget.ImageView ivImage;

    /**
     * ImageView 缩略图
     */
    @NonNull
    public final android.widget.ImageView ivImageSmall;

    /**
     * ImageView 作者头像
     */
    @NonNull
    public final android.widget.ImageView ivUserAvatar;

    /**
     * LinearLayout 时间
     */
    @NonNull
    public final android.widget.LinearLayout llTime;

    /**
     * LinearLayout 标题栏
     */
    @NonNull
    public final android.widget.LinearLayout llTitle;

    /**
     * TextView 收藏
     */
    @NonNull
    public final android.widget.TextView tvCollection;

    /**
     * TextView 日期
     */
    @NonNull
    public final android.widget.TextView tvDate;

    /**
     * TextView 版权
     */
    @NonNull
    public final android.widget.TextView tvImageCopyright;

    /**
     * TextView 简介
     */
    @NonNull
    public final android.widget.TextView tvImageIntroduction;

    /**
     * TextView 使用人数
     */
    @NonNull
    public final android.widget.TextView tvImageNum;

    /**
     * TextView 大小
     */
    @NonNull
    public final android.widget.TextView tvImageSize;

    /**
     * TextView 分辨率
     */
    @NonNull
    public final android.widget.TextView tvImageWh;

    /**
     * TextView 设置壁纸
     */
    @NonNull
    public final android.widget.TextView tvSettingAction;

    /**
     * TextView 时间
     */
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * TitleView 标题
     */
    @NonNull
    public final com.solvanix.view.title.TitleView vTitle;

    /**
     * Holds the id-bearing views of fragment_wallpaper_details, in field-name order.
     * _localFieldCount is 0 from the subclass.
     */
    protected FragmentWallpaperDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clAction
            , android.widget.ImageView ivImage
            , android.widget.ImageView ivImageSmall
            , android.widget.ImageView ivUserAvatar
            , android.widget.LinearLayout llTime
            , android.widget.LinearLayout llTitle
            , android.widget.TextView tvCollection
            , android.widget.TextView tvDate
            , android.widget.TextView tvImageCopyright
            , android.widget.TextView tvImageIntroduction
            , android.widget.TextView tvImageNum
            , android.widget.TextView tvImageSize
            , android.widget.TextView tvImageWh
            , android.widget.TextView tvSettingAction
            , android.widget.TextView tvTime
            , com.solvanix.view.title.TitleView vTitle
    ) {
        // ViewDataBinding is set up with the component, root and local field count first; the
        // sixteen view arguments follow in field-name order, not layout order.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAction = clAction;
        // ivImage, ivImageSmall and ivUserAvatar are all ImageViews, so the compiler cannot catch
        // them passed in the wrong order; a swap would silently exchange which view each field
        // names.
        this.ivImage = ivImage;
        this.ivImageSmall = ivImageSmall;
        this.ivUserAvatar = ivUserAvatar;
        // llTime and llTitle are both LinearLayouts, and llTitle is a different view from vTitle,
        // the TitleView stored last.
        this.llTime = llTime;
        this.llTitle = llTitle;
        // Nine TextViews arrive in a row, from tvCollection to tvTime; their alphabetical position
        // is the only thing that tells them apart, so a new TextView needs its parameter and its
        // assignment inserted at the matching place.
        this.tvCollection = tvCollection;
        this.tvDate = tvDate;
        this.tvImageCopyright = tvImageCopyright;
        this.tvImageIntroduction = tvImageIntroduction;
        this.tvImageNum = tvImageNum;
        this.tvImageSize = tvImageSize;
        this.tvImageWh = tvImageWh;
        this.tvSettingAction = tvSettingAction;
        this.tvTime = tvTime;
        this.vTitle = vTitle;
    }

    /**
     * Uses the app-wide default component. Set attachToRoot only when root is non-null and should
     * receive the view.
     */
    @NonNull
    public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched at call time, so a later setDefaultComponent affects
        // only bindings made afterwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_wallpaper_details into root, attaching only
        // when attachToRoot is true, and returns the binding made for that layout.
        return ViewDataBinding.<FragmentWallpaperDetailsBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means LayoutInflater builds no layout params for the root view, so the
        // caller sets them when adding it.
        return ViewDataBinding.<FragmentWallpaperDetailsBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_details, null, false, component);
    }

    /**
     * The view must be the root of a fragment_wallpaper_details layout. The result is cast to this type.
     */
    @NonNull
    public static FragmentWallpaperDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWallpaperDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // bind(component, view, layoutId) picks the binding class from the layout id, and the cast
        // then narrows it to this abstract type.
        return (FragmentWallpaperDetailsBinding)bind(component, view, R.layout.fragment_wallpaper_details);
    }
}
