/*
 * Typed holder for the five views of the activity_user_info layout, created through the inflate
 * and bind factories, each of which forwards to ViewDataBinding with this layout id. The returned
 * subclass maps view ids to slots, casts each slot and hands the views to the constructor, which
 * stores them in final fields set only once.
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

import com.solvanix.view.KeyValueView;
import com.solvanix.wallpaper.R;

/**
 * 用户信息
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {

  /**
   * Slot 1, the view with id iv_user_head.
   */
  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final KeyValueView viewMineIntroduce;

  @NonNull
  public final KeyValueView viewMineNickName;

  @NonNull
  public final KeyValueView viewMinePhone;

  @NonNull
  public final KeyValueView viewMineUserName;

  /**
   * Parameter order is not slot order: the subclass passes slots 1, 5, 2, 4, 3, so
   * viewMineIntroduce gets slot 5 and viewMineUserName gets slot 3. Swapping two KeyValueView
   * arguments would still compile but point the fields at the wrong views.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserHead, KeyValueView viewMineIntroduce, KeyValueView viewMineNickName,
      KeyValueView viewMinePhone, KeyValueView viewMineUserName) {
    // With 0 local fields, no observable field changes reach this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHead = ivUserHead;
    this.viewMineIntroduce = viewMineIntroduce;
    this.viewMineNickName = viewMineNickName;
    this.viewMinePhone = viewMinePhone;
    this.viewMineUserName = viewMineUserName;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what selects this binding class.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the LinearLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_user_info layout.
   */
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the static bind returns the base ViewDataBinding type.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
