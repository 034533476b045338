/*
 * Holds the views of the partial-failure card in the appointment list and inflates that card from
 * R.layout.item_appointment_partial_failure. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the binding for that layout. The constructor sets
 * each view reference once, while the item state and list view model are plain public fields that
 * callers assign.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.PartialFailureSurgeryKillSwitchItemState;

public abstract class AppointmentPartialFailureItemBinding extends ViewDataBinding {

  public final CardView cardView;

  public final ConstraintLayout container;

  public final Button button;

  public final TextView textView;

  public final AppCompatImageView iconImageView;

  /**
   * Like the view model below, this field has no setter here, so assigning it does not mark the
   * binding dirty or request a rebind.
   */
  public PartialFailureSurgeryKillSwitchItemState itemState;

  public AppointmentListViewModel appointmentListViewModel;

  /**
   * The parameters come in a different order from the field declarations, so callers must follow
   * this parameter list, not the field layout.
   */
  public AppointmentPartialFailureItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView textView, final AppCompatImageView iconImageView, final Button button, final CardView cardView, final ConstraintLayout container) {
      super(bindingComponent, root, localFieldCount);
    this.textView = textView;
        this.iconImageView = iconImageView;
        this.button = button;
        this.cardView = cardView;
        this.container = container;
    }

  @NonNull
  public static AppointmentPartialFailureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Passes the default component held by DataBindingUtil, which may be null, to the
      // four-argument overload; attachToRoot decides whether the card is added to root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @NonNull
  @Deprecated
  public static AppointmentPartialFailureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<AppointmentPartialFailureItemBinding>inflateInternal(inflater, R.layout.item_appointment_partial_failure, root, attachToRoot, component);
    }
}
