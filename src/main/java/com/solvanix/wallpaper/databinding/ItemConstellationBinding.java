/*
 * Gives typed access to one constellation item: its image, its name text and its time text, as
 * public final fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_constellation, and bind attaches a binding to a view already inflated from that
 * layout. Overloads lacking a component argument forward DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. The concrete subclass finds the views and passes them in constructor order
 * (image, name, time), which for this layout is also their slot order.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * Typed handle to R.layout.item_constellation, one sign in the constellation picker.
 */
public abstract class ItemConstellationBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivConstellationImage;

  @NonNull
  public final TextView tvConstellationName;

  @NonNull
  public final TextView tvConstellationTime;

  /**
   * Stores the located views. The subclass passes 0 for _localFieldCount, so the base class
   * watches no observable fields.
   */
  protected ItemConstellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConstellationImage, TextView tvConstellationName, TextView tvConstellationTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConstellationImage = ivConstellationImage;
    this.tvConstellationName = tvConstellationName;
    this.tvConstellationTime = tvConstellationTime;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConstellationBinding>inflateInternal(inflater, R.layout.item_constellation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the item comes back detached.
   */
  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConstellationBinding>inflateInternal(inflater, R.layout.item_constellation, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_constellation layout.
   */
  public static ItemConstellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConstellationBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result to this type.
    return (ItemConstellationBinding)bind(component, view, R.layout.item_constellation);
  }
}
