/*
 * Abstract binding for one region dropdown item. It exposes the checked text view and holds the
 * region item state. The static inflate methods build an instance from
 * item_pay_bills_region_dropdown, and the short form uses the default binding component from
 * DataBindingUtil.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion;

public abstract class RegionDropdownItemBinding extends ViewDataBinding {
  /**
   * Starts null; nothing in this class sets it.
   */
  public InterstitialRegion mItemState;

  public RegionDropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckedTextView regionCheckedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regionCheckedTextView = regionCheckedTextView;
  }

  @NonNull
  public final AppCompatCheckedTextView regionCheckedTextView;

  @NonNull
  public static RegionDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegionDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // view is also added to root.
    return ViewDataBinding.<RegionDropdownItemBinding>inflateInternal(inflater, org.kp.m.billpay.R.layout.item_pay_bills_region_dropdown, root, attachToRoot, component);
  }
}
