/*
 * Holds the three ImageViews of the item_publish_image layout as public final fields, with static
 * factories that inflate the layout or wrap a view already inflated from it. The non-deprecated
 * factories fill in DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads give the layout id to ViewDataBinding and get back the concrete subclass, which sets
 * the fields once.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * Typed handle to R.layout.item_publish_image, one picked image or the add cell.
 */
public abstract class ItemPublishImageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivAddImageAction;

  @NonNull
  public final ImageView ivAddImageDelete;

  /**
   * All three parameters are ImageViews, so a reordering would still compile but bind the wrong
   * views. The implementing class passes slots 1, 2 and 3 in this order.
   */
  protected ItemPublishImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddImage, ImageView ivAddImageAction, ImageView ivAddImageDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddImage = ivAddImage;
    this.ivAddImageAction = ivAddImageAction;
    this.ivAddImageDelete = ivAddImageDelete;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through DataBindingUtil, so the binding comes from the mapper entry for this
    // layout id.
    return ViewDataBinding.<ItemPublishImageBinding>inflateInternal(inflater, R.layout.item_publish_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached to anything nor given a parent's layout params.
    return ViewDataBinding.<ItemPublishImageBinding>inflateInternal(inflater, R.layout.item_publish_image, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_publish_image layout.
   */
  public static ItemPublishImageBinding bind(@NonNull View view) {
    // Uses the process-wide default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPublishImageBinding)bind(component, view, R.layout.item_publish_image);
  }
}
