/*
 * Exposes the eight id'd views of activity_publish_wallpaper as final non-null fields: an image
 * RecyclerView, a name EditText, a RadioGroup, three RadioButtons, a TextView and a KeyValueView.
 * The protected constructor stores views that a subclass finds. Every static inflate or bind
 * overload goes to a ViewDataBinding helper keyed by R.layout.activity_publish_wallpaper, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.solvanix.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvanix.view.KeyValueView;
import com.solvanix.wallpaper.R;

/**
 * 发布壁纸
 */
public abstract class ActivityPublishWallpaperBinding extends ViewDataBinding {

  @NonNull
  public final EditText etName;

  @NonNull
  public final RadioGroup rbCopyright;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvImageWh;

  /**
   * KeyValueView is the app's own view class from com.solvanix.view.
   */
  @NonNull
  public final KeyValueView viewAddCategory;

  /**
   * Parameters follow alphabetical field order, so rbThree comes before rbTwo.
   * ActivityPublishWallpaperBindingImpl therefore passes slot 8 before slot 7, and swapping them
   * would put each button in the other's field.
   */
  protected ActivityPublishWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, RadioGroup rbCopyright, RadioButton rbOne, RadioButton rbThree,
      RadioButton rbTwo, RecyclerView rvImage, TextView tvImageWh, KeyValueView viewAddCategory) {
    // The base class receives the local field count, and the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.rbCopyright = rbCopyright;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rvImage = rvImage;
    this.tvImageWh = tvImageWh;
    this.viewAddCategory = viewAddCategory;
  }

  /**
   * Passes root so the layout gets its parent's layout params. With attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityPublishWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under the given parent and returns the binding cast to
    // this type.
    return ViewDataBinding.<ActivityPublishWallpaperBinding>inflateInternal(inflater, R.layout.activity_publish_wallpaper, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the LinearLayout root has no parent layout params until it is
   * added to a container.
   */
  @NonNull
  public static ActivityPublishWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent with attachToRoot false.
    return ViewDataBinding.<ActivityPublishWallpaperBinding>inflateInternal(inflater, R.layout.activity_publish_wallpaper, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_publish_wallpaper layout.
   */
  public static ActivityPublishWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, and the result is cast to this abstract type.
    return (ActivityPublishWallpaperBinding)bind(component, view, R.layout.activity_publish_wallpaper);
  }
}
