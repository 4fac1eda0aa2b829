/*
 * Holds the three views of the item_constellation_ul layout as public final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * non-deprecated factory fills in DataBindingUtil's default component and forwards to a deprecated
 * overload, which passes the layout id to ViewDataBinding. The object that comes back is the
 * concrete subclass, whose constructor sets the fields once.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * Typed handle to R.layout.item_constellation_ul, one label with a rating or a value.
 */
public abstract class ItemConstellationUlBinding extends ViewDataBinding {

  /**
   * Never null once constructed; the subclass passes the view it found under the id rb_rating.
   */
  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Subclasses look the views up first and pass them in. The local field count is how many
   * observable fields they track, and the subclass shown passes 0.
   */
  protected ItemConstellationUlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar rbRating, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbRating = rbRating;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemConstellationUlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set process-wide through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstellationUlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConstellationUlBinding>inflateInternal(inflater, R.layout.item_constellation_ul, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConstellationUlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstellationUlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConstellationUlBinding>inflateInternal(inflater, R.layout.item_constellation_ul, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_constellation_ul layout.
   */
  public static ItemConstellationUlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConstellationUlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConstellationUlBinding)bind(component, view, R.layout.item_constellation_ul);
  }
}
