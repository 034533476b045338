/*
 * Abstract binding for a padding separator row in profile settings, with no view fields and one
 * public Boolean visible flag. The three-argument inflate supplies DataBindingUtil's default
 * component and delegates to the four-argument form. That form inflates
 * R.layout.item_profile_settings_padding_separator and casts the result to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public abstract class ProfileSettingsPaddingSeparatorBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it may be null as well as true or false; no setter is declared here, and
   * it starts as null.
   */
  public Boolean visible;

  public ProfileSettingsPaddingSeparatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProfileSettingsPaddingSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ProfileSettingsPaddingSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProfileSettingsPaddingSeparatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_settings_padding_separator, root, attachToRoot, component);
  }
}
