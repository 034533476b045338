/*
 * Holds a check-marked settings row: a SwitchMaterial and its label, plus an item state and the
 * ProfileSettingsViewModel. It offers static inflate methods for
 * item_profile_settings_check_marked. The three-argument overload adds DataBindingUtil's default
 * component and calls the deprecated four-argument one, which hands everything to inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.app.R;
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel;
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel;

public abstract class ProfileSettingsCheckMarkedBinding extends ViewDataBinding {
  public final SwitchMaterial switchView;

  public final TextView labelView;

  /**
   * Both variables start null and have no setter here, so assigning them directly does not request
   * a rebind.
   */
  public SettingsUiModel.CheckMarkItemUiModel mItemState;

  public ProfileSettingsViewModel mViewModel;

  public ProfileSettingsCheckMarkedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial switchView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.labelView = labelView;
  }

  @NonNull
  public static ProfileSettingsCheckMarkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated row is added to it or returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsCheckMarkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileSettingsCheckMarkedBinding>inflateInternal(inflater, R.layout.item_profile_settings_check_marked, root, attachToRoot, component);
  }
}
