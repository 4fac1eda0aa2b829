/*
 * Gives typed access to the RecyclerView and the two KeyValueView widgets of layout_home_today,
 * created by inflating that layout or by attaching to a view already inflated from it. Each
 * inflate overload resolves to inflateInternal with R.layout.layout_home_today. Each bind overload
 * passes the same id to the library lookup, which picks the concrete subclass. Forms without a
 * component argument substitute DataBindingUtil's default component.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvanix.view.KeyValueView;
import com.solvanix.wallpaper.R;

public abstract class LayoutHomeTodayBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView homeRvToday;

  @NonNull
  public final KeyValueView tvEveryDay;

  @NonNull
  public final KeyValueView tvRecommend;

  /**
   * The two KeyValueView parameters share a type, so passing tvEveryDay and tvRecommend in swapped
   * order would still compile and would wire each field to the other's view.
   */
  protected LayoutHomeTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeRvToday, KeyValueView tvEveryDay, KeyValueView tvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRvToday = homeRvToday;
    this.tvEveryDay = tvEveryDay;
    this.tvRecommend = tvRecommend;
  }

  @NonNull
  public static LayoutHomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeTodayBinding>inflateInternal(inflater, R.layout.layout_home_today, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view with no parent layout params.
    return ViewDataBinding.<LayoutHomeTodayBinding>inflateInternal(inflater, R.layout.layout_home_today, null, false, component);
  }

  public static LayoutHomeTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeTodayBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeTodayBinding)bind(component, view, R.layout.layout_home_today);
  }
}
