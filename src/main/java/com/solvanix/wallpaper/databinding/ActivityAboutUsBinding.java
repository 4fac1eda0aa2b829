/*
 * Holds typed references to the five id'd views of the activity_about_us layout, so callers reach
 * them without looking views up by id. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an already inflated root through
 * ViewDataBinding.bind. The overloads without a component argument only add DataBindingUtil's
 * default component and pass on to the deprecated overloads that take it explicitly. The fields
 * are final and filled once by the constructor, which subclasses call with views already found in
 * the inflated tree.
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

import com.solvanix.view.KeyValueView;
import com.solvanix.wallpaper.R;

/**
 * 关于我们
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {

  /**
   * ActivityAboutUsBindingImpl fills these fields in declaration order from mapBindings slots 5,
   * 3, 2, 4 and 1. Slots follow the order of the views in the layout, not the order of these
   * fields.
   */
  @NonNull
  public final TextView tvLoginCancel;

  @NonNull
  public final KeyValueView viewSettingAgreement;

  @NonNull
  public final KeyValueView viewSettingAppVersion;

  @NonNull
  public final KeyValueView viewSettingPrivacyPolicy;

  @NonNull
  public final KeyValueView viewSettingToScore;

  /**
   * Views must arrive in the order of these parameters. Four of them are KeyValueView, so swapping
   * any two would still compile and silently bind the wrong rows. The Impl passes 0 for
   * _localFieldCount because the layout observes no fields.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLoginCancel, KeyValueView viewSettingAgreement, KeyValueView viewSettingAppVersion,
      KeyValueView viewSettingPrivacyPolicy, KeyValueView viewSettingToScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoginCancel = tvLoginCancel;
    this.viewSettingAgreement = viewSettingAgreement;
    this.viewSettingAppVersion = viewSettingAppVersion;
    this.viewSettingPrivacyPolicy = viewSettingPrivacyPolicy;
    this.viewSettingToScore = viewSettingToScore;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the LinearLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_about_us layout.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
