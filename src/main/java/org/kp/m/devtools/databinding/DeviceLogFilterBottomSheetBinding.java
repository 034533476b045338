/*
 * Declares the abstract binding for a device log filter sheet. It holds twelve text views, as
 * primary and secondary pairs for six filter levels, plus the DeviceLogFilterListener they report
 * to. The inflate methods build it from dialog_device_log_filter_bottom_sheet, and a concrete
 * subclass supplies setListener.
 */
package org.kp.m.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.R;
import org.kp.m.devtools.devicelog.view.DeviceLogFilterListener;

public abstract class DeviceLogFilterBottomSheetBinding extends ViewDataBinding {
  /**
   * Each filter level has a primary and a secondary view, and the concrete subclass gives both
   * views of a pair listeners that send the same filter type.
   */
  public final TextView filterDebugAndHigherPrimary;

  public final TextView filterDebugAndHigherSecondary;

  public final TextView filterErrorPrimary;

  public final TextView filterErrorSecondary;

  public final TextView filterInfoPrimary;

  public final TextView filterInfoSecondary;

  public final TextView filterLifecyclePrimary;

  public final TextView filterLifecycleSecondary;

  public final TextView filterNonePrimary;

  public final TextView filterNoneSecondary;

  public final TextView filterWarnPrimary;

  public final TextView filterWarnSecondary;

  /**
   * Written by the subclass's setListener and read by getListener; while it is null, clicks report
   * nothing.
   */
  public DeviceLogFilterListener mListener;

  public DeviceLogFilterBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterDebugAndHigherPrimary, TextView filterDebugAndHigherSecondary,
      TextView filterErrorPrimary, TextView filterErrorSecondary, TextView filterInfoPrimary,
      TextView filterInfoSecondary, TextView filterLifecyclePrimary,
      TextView filterLifecycleSecondary, TextView filterNonePrimary, TextView filterNoneSecondary,
      TextView filterWarnPrimary, TextView filterWarnSecondary) {
    // _localFieldCount is the number of observed fields; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterDebugAndHigherPrimary = filterDebugAndHigherPrimary;
    this.filterDebugAndHigherSecondary = filterDebugAndHigherSecondary;
    this.filterErrorPrimary = filterErrorPrimary;
    this.filterErrorSecondary = filterErrorSecondary;
    this.filterInfoPrimary = filterInfoPrimary;
    this.filterInfoSecondary = filterInfoSecondary;
    this.filterLifecyclePrimary = filterLifecyclePrimary;
    this.filterLifecycleSecondary = filterLifecycleSecondary;
    this.filterNonePrimary = filterNonePrimary;
    this.filterNoneSecondary = filterNoneSecondary;
    this.filterWarnPrimary = filterWarnPrimary;
    this.filterWarnSecondary = filterWarnSecondary;
  }

  public abstract void setListener(@Nullable DeviceLogFilterListener listener);

  @NonNull
  public static DeviceLogFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceLogFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the inflated root unattached, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<DeviceLogFilterBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_device_log_filter_bottom_sheet, null, false, component);
  }

  @Nullable
  public DeviceLogFilterListener getListener() {
    return mListener;
  }
}
