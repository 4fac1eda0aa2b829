/*
 * Typed entry point for the danmaku bubble layout. Each inflate overload ends in inflateInternal
 * with R.layout.item_danmanku, and each bind overload ends in the three-argument bind with the
 * same layout id. The overloads without a component fill in DataBindingUtil's default component.
 * The resulting object exposes the avatar and message views as final fields set once by the
 * subclass constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.solvanix.wallpaper.R;

/**
 * Typed handle to R.layout.item_danmanku, one danmaku bubble. The adapters that show it
 * inflate the layout directly and find the same two views by id.
 */
public abstract class ItemDanmankuBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final TextView tvMessage;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass in this
   * document passes 0.
   */
  protected ItemDanmankuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivUserAvatar, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemDanmankuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. The binding is still returned for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDanmankuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDanmankuBinding>inflateInternal(inflater, R.layout.item_danmanku, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDanmankuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. LayoutInflater then ignores the root's layout_ attributes, so the
    // caller must set layout params when it adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDanmankuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDanmankuBinding>inflateInternal(inflater, R.layout.item_danmanku, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_danmanku layout.
   */
  public static ItemDanmankuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDanmankuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id. A view from any other layout does not yield an
    // ItemDanmankuBinding.
    return (ItemDanmankuBinding)bind(component, view, R.layout.item_danmanku);
  }
}
