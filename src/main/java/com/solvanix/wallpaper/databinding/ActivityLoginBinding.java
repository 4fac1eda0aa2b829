/*
 * Holds typed, final references to the views of the activity_login layout: two EditTexts, a
 * CheckBox and seven TextViews. The inflate overloads end in ViewDataBinding.inflateInternal and
 * the bind overloads end in ViewDataBinding.bind, both with R.layout.activity_login. The short
 * forms add DataBindingUtil.getDefaultComponent(). A subclass hands the found views to the
 * protected constructor, which stores each one once. The binding sets no click handlers, text
 * watchers or checkbox listeners, so callers read these fields to attach them.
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
 * 手机号登录
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbPrivacy;

  /**
   * The text of etPhone and etPwd is not bound to any data here, so callers read it from the views
   * directly.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvHuaweiLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyMessage;

  @NonNull
  public final TextView tvQqLogin;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final TextView tvToRegister;

  /**
   * Seven parameters are TextView, so only the parameter order keeps each view in its matching
   * field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPrivacy, EditText etPhone, EditText etPwd, TextView tvGetCode,
      TextView tvHuaweiLogin, TextView tvLogin, TextView tvPrivacyMessage, TextView tvQqLogin,
      TextView tvToLogin, TextView tvToRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.tvGetCode = tvGetCode;
    this.tvHuaweiLogin = tvHuaweiLogin;
    this.tvLogin = tvLogin;
    this.tvPrivacyMessage = tvPrivacyMessage;
    this.tvQqLogin = tvQqLogin;
    this.tvToLogin = tvToLogin;
    this.tvToRegister = tvToRegister;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login into root as requested and returns the
    // binding for it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the LinearLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root with no attach, which is the unparented case documented above.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns for this layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
