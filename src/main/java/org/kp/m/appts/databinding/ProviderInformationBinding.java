/*
 * Typed access to the provider row's name and address text views, icon and container, plus a slot
 * for the EpicAppointmentProviderItemState shown in it. The three-argument inflate goes through
 * the deprecated four-argument overload, which calls inflateInternal with the provider-information
 * layout id.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentProviderItemState;

public abstract class ProviderInformationBinding extends ViewDataBinding {
  public final TextView providerNameTextView;

  public final TextView providerAddressTextView;

  public final ConstraintLayout providerInfoLayout;

  public final ImageView providerIconImageView;

  /**
   * Item state for the row. It is only a public field here, with no declared setter.
   */
  public EpicAppointmentProviderItemState mProviderItemState;

  public ProviderInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView providerNameTextView, TextView providerAddressTextView,
      ConstraintLayout providerInfoLayout, ImageView providerIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.providerNameTextView = providerNameTextView;
    this.providerAddressTextView = providerAddressTextView;
    this.providerInfoLayout = providerInfoLayout;
    this.providerIconImageView = providerIconImageView;
  }

  @NonNull
  public static ProviderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProviderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; the binding
    // is returned either way.
    return ViewDataBinding.<ProviderInformationBinding>inflateInternal(inflater, R.layout.item_provider_information, root, attachToRoot, component);
  }
}
