/*
 * Holds the views of the surgeon details row in the Epic appointment details list and inflates the
 * row from R.layout.item_surgen_details through ViewDataBinding.inflateInternal. The item state
 * and view model are plain public fields with no setter, so writing to them does not mark the
 * binding for a rebind.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSurgeonDetailsItemState;

public abstract class SurgenDetailsItemBinding extends ViewDataBinding {

  public final View divider;

  public final ImageView iconImageView;

  public final TextView detailTextView;

  public final TextView subtitleTextView;

  public final TextView titleTextView;

  public final TextView valueTextView;

  public EpicAppointmentSurgeonDetailsItemState itemState;

  public EpicAppointmentDetailsViewModel viewModel;

  /**
   * titleTextView is the first view parameter but the last field to be declared, so callers must
   * follow this parameter order rather than the field order.
   */
  public SurgenDetailsItemBinding(final Object bindingComponent, final View root, final int localFieldCount,
      final TextView titleTextView, final View divider, final ImageView iconImageView,
      final TextView detailTextView, final TextView subtitleTextView, final TextView valueTextView) {
      super(bindingComponent, root, localFieldCount);
    this.titleTextView = titleTextView;
        this.divider = divider;
        this.iconImageView = iconImageView;
        this.detailTextView = detailTextView;
        this.subtitleTextView = subtitleTextView;
        this.valueTextView = valueTextView;
    }

  @NonNull
  public static SurgenDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
      // Delegates to the four-argument overload with the default component from DataBindingUtil,
      // which may be null; attachToRoot decides whether the inflated row is added to root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @NonNull
  @Deprecated
  public static SurgenDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<SurgenDetailsItemBinding>inflateInternal(inflater, R.layout.item_surgen_details, root, attachToRoot, component);
    }
}
