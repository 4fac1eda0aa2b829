/*
 * Gives final non-null access to the eight id'd views of activity_register: four EditTexts, a
 * privacy CheckBox and three TextViews. The views reach the protected constructor from a subclass.
 * Each static inflate or bind overload goes to a ViewDataBinding helper keyed by
 * R.layout.activity_register, and DataBindingUtil.getDefaultComponent() is used when no component
 * is passed.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.R;

/**
 * 注册
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdTwo;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivacyMessage;

  @NonNull
  public final TextView tvRegister;

  /**
   * Parameters run in alphabetical field order, with cbPrivacy first and tvRegister last, so a
   * subclass must match this order rather than the layout's. For example, etPwd comes before
   * etPwdTwo.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPrivacy, EditText etCode, EditText etPhone, EditText etPwd, EditText etPwdTwo,
      TextView tvGetCode, TextView tvPrivacyMessage, TextView tvRegister) {
    // _localFieldCount is the number of observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdTwo = etPwdTwo;
    this.tvGetCode = tvGetCode;
    this.tvPrivacyMessage = tvPrivacyMessage;
    this.tvRegister = tvRegister;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under the given parent and casts the binding to this
    // type.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the LinearLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, the same as the parent-taking form called with null and false.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_register layout.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by this layout id, and the result is cast to this abstract type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
