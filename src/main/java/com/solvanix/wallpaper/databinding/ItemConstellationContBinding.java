/*
 * Gives typed access to the title and content TextViews of item_constellation_cont through public
 * final fields. The inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.item_constellation_cont, and bind wraps a view already inflated from that layout. The
 * forms without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass maps
 * tv_title to slot 1 and tv_content to slot 2, so it passes slot 2 first because the constructor
 * takes tvContent before tvTitle.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * Typed handle to R.layout.item_constellation_cont, one label and text pair.
 */
public abstract class ItemConstellationContBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views it is given. The subclass passes 0 for _localFieldCount, so no observable
   * fields are tracked.
   */
  protected ItemConstellationContBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemConstellationContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstellationContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConstellationContBinding>inflateInternal(inflater, R.layout.item_constellation_cont, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attaching, so the pair comes back detached.
   */
  @NonNull
  public static ItemConstellationContBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstellationContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConstellationContBinding>inflateInternal(inflater, R.layout.item_constellation_cont, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_constellation_cont layout.
   */
  public static ItemConstellationContBinding bind(@NonNull View view) {
    // Uses the same default component as the short inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConstellationContBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConstellationContBinding)bind(component, view, R.layout.item_constellation_cont);
  }
}
