/*
 * Gives typed access to the three TextViews of the item_buy_vip_user row, held in public final
 * fields so callers need no findViewById. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view that was already
 * inflated. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The concrete subclass
 * builds the instance, so it must pass the views in the constructor's parameter order: message,
 * then time, then user.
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
 * Typed handle to R.layout.item_buy_vip_user, one row of the VIP buyer list.
 */
public abstract class ItemBuyVipUserBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  /**
   * The views arrive already located. The subclass passes 0 for _localFieldCount because the row
   * observes no fields.
   */
  protected ItemBuyVipUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvTime, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemBuyVipUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBuyVipUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyVipUserBinding>inflateInternal(inflater, R.layout.item_buy_vip_user, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so the returned row is detached and gets no layout params from a parent
   * until something adds it.
   */
  @NonNull
  public static ItemBuyVipUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBuyVipUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuyVipUserBinding>inflateInternal(inflater, R.layout.item_buy_vip_user, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_buy_vip_user layout.
   */
  public static ItemBuyVipUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyVipUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuyVipUserBinding)bind(component, view, R.layout.item_buy_vip_user);
  }
}
