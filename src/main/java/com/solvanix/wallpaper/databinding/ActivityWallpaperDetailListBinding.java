/*
 * Data-binding base type for the wallpaper detail list layout. It holds final typed references to
 * eight views: a ViewPager2, a BarrageView, a TitleView, two LinearLayouts, an EditText, a
 * TextView and a FrameLayout. The static inflate and bind overloads are the only ways to obtain an
 * instance. Each overload that takes no component fills in DataBindingUtil's default component,
 * then defers to a deprecated overload. That overload hands the layout id to ViewDataBinding,
 * which builds the concrete subclass.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orient.tea.barragephoto.ui.BarrageView;
import com.solvanix.view.title.TitleView;
import com.solvanix.wallpaper.R;

/**
 * 壁纸详情列表 (ViewPager2) 与弹幕
 */
public abstract class ActivityWallpaperDetailListBinding extends ViewDataBinding {

  /**
   * The view fields are set once in the constructor and never reassigned, so a binding always
   * points at the views of the tree it was built over.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final LinearLayout llDanmuRoot;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TitleView vTitle;

  @NonNull
  public final BarrageView viewDanmanku;

  @NonNull
  public final ViewPager2 vpList;

  /**
   * Views arrive sorted by field name, not in layout order, so a subclass must pass its mapped
   * views in this exact sequence. _localFieldCount goes straight to ViewDataBinding; the subclass
   * passes 0 because it watches no observables.
   */
  protected ActivityWallpaperDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, FrameLayout flKeyboard, LinearLayout llDanmuRoot, LinearLayout llTitle,
      TextView tvSend, TitleView vTitle, BarrageView viewDanmanku, ViewPager2 vpList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flKeyboard = flKeyboard;
    this.llDanmuRoot = llDanmuRoot;
    this.llTitle = llTitle;
    this.tvSend = tvSend;
    this.vTitle = vTitle;
    this.viewDanmanku = viewDanmanku;
    this.vpList = vpList;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityWallpaperDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here, so callers of this overload never deal with a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_wallpaper_detail_list under root and returns the binding
    // created for that layout, typed by the explicit type argument.
    return ViewDataBinding.<ActivityWallpaperDetailListBinding>inflateInternal(inflater, R.layout.activity_wallpaper_detail_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the FrameLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityWallpaperDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is null and attachToRoot is false, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWallpaperDetailListBinding>inflateInternal(inflater, R.layout.activity_wallpaper_detail_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_wallpaper_detail_list layout.
   */
  public static ActivityWallpaperDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallpaperDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for this layout id over existing views;
    // the cast fails if the view belongs to another layout.
    return (ActivityWallpaperDetailListBinding)bind(component, view, R.layout.activity_wallpaper_detail_list);
  }
}
