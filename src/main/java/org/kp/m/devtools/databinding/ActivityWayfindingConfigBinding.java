/*
 * Exposes the wayfinding configuration layout's single switch as a typed field and inflates that
 * layout into a binding object. The three-argument inflate fills in DataBindingUtil's default
 * component and defers to the four-argument form. That form hands the layout resource to
 * ViewDataBinding.inflateInternal, and the concrete binding that comes back fills wayfindingSwitch
 * through the constructor.
 */
package org.kp.m.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.R;

public abstract class ActivityWayfindingConfigBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat wayfindingSwitch;

  public ActivityWayfindingConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat wayfindingSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wayfindingSwitch = wayfindingSwitch;
  }

  @NonNull
  public static ActivityWayfindingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWayfindingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to ActivityWayfindingConfigBinding holds because inflateInternal returns the
    // binding built for R.layout.activity_wayfinding_config.
    return ViewDataBinding.<ActivityWayfindingConfigBinding>inflateInternal(inflater, R.layout.activity_wayfinding_config, root, attachToRoot, component);
  }
}
