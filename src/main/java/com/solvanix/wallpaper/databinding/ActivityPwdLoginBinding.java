/*
 * Holds the six id'd views of activity_pwd_login as final non-null fields: two EditTexts, a
 * privacy CheckBox and three TextViews. A subclass finds the views and passes them to the
 * protected constructor. The static inflate and bind overloads all go through ViewDataBinding
 * helpers keyed by R.layout.activity_pwd_login, and they default the component to
 * DataBindingUtil.getDefaultComponent().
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
 * 账号密码登录
 */
public abstract class ActivityPwdLoginBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyMessage;

  @NonNull
  public final TextView tvToRegister;

  /**
   * Views come in alphabetical field order, so etPwd comes before etUsername.
   * ActivityPwdLoginBindingImpl hands over slots 5, 2, 1, 3, 6 and 4 in that order.
   */
  protected ActivityPwdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPrivacy, EditText etPwd, EditText etUsername, TextView tvLogin,
      TextView tvPrivacyMessage, TextView tvToRegister) {
    // The local field count goes to the base class unchanged, and the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacy = cbPrivacy;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
    this.tvLogin = tvLogin;
    this.tvPrivacyMessage = tvPrivacyMessage;
    this.tvToRegister = tvToRegister;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given parent and casts the result to this
    // type.
    return ViewDataBinding.<ActivityPwdLoginBinding>inflateInternal(inflater, R.layout.activity_pwd_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the LinearLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form called with null and false.
    return ViewDataBinding.<ActivityPwdLoginBinding>inflateInternal(inflater, R.layout.activity_pwd_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_pwd_login layout.
   */
  public static ActivityPwdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by this layout id and casts the result to this abstract type.
    return (ActivityPwdLoginBinding)bind(component, view, R.layout.activity_pwd_login);
  }
}
