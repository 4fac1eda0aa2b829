/*
 * Holds typed, final references to the views of the activity_live_wallpaper_setting layout: two
 * switches, two LinearLayouts, a message TextView, a KeyValueView and a RecyclerView. The inflate
 * overloads go through ViewDataBinding.inflateInternal and the bind overloads go through
 * ViewDataBinding.bind, both with this layout's id. The short forms add
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores views that a subclass
 * has already found. No listeners or list adapter are set here.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvanix.view.KeyValueView;
import com.solvanix.wallpaper.R;

/**
 * 自动壁纸设置
 */
public abstract class ActivityLiveWallpaperSettingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llSettingAutoWallpaper;

  @NonNull
  public final LinearLayout llSettingDay;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This is an android.widget.Switch, and this binding does not tie its checked state to any data.
   */
  @NonNull
  public final Switch sbSwitchAuto;

  @NonNull
  public final Switch sbSwitchDay;

  @NonNull
  public final TextView tvSettingDayMessage;

  /**
   * It is held as the KeyValueView type from com.solvanix.view, so callers can use that class's
   * own methods without a cast.
   */
  @NonNull
  public final KeyValueView viewSettingLiveWallpaperImage;

  /**
   * Views are assigned in parameter order. The two Switch parameters and the two LinearLayout
   * parameters share types, so swapped arguments would compile yet bind the wrong views.
   */
  protected ActivityLiveWallpaperSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSettingAutoWallpaper, LinearLayout llSettingDay, RecyclerView rvList,
      Switch sbSwitchAuto, Switch sbSwitchDay, TextView tvSettingDayMessage,
      KeyValueView viewSettingLiveWallpaperImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSettingAutoWallpaper = llSettingAutoWallpaper;
    this.llSettingDay = llSettingDay;
    this.rvList = rvList;
    this.sbSwitchAuto = sbSwitchAuto;
    this.sbSwitchDay = sbSwitchDay;
    this.tvSettingDayMessage = tvSettingDayMessage;
    this.viewSettingLiveWallpaperImage = viewSettingLiveWallpaperImage;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityLiveWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveWallpaperSettingBinding>inflateInternal(inflater, R.layout.activity_live_wallpaper_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the LinearLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityLiveWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives the unparented inflation described above.
    return ViewDataBinding.<ActivityLiveWallpaperSettingBinding>inflateInternal(inflater, R.layout.activity_live_wallpaper_setting, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_live_wallpaper_setting layout.
   */
  public static ActivityLiveWallpaperSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveWallpaperSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id to this type.
    return (ActivityLiveWallpaperSettingBinding)bind(component, view, R.layout.activity_live_wallpaper_setting);
  }
}
