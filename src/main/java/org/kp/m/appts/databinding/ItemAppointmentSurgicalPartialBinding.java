/*
 * Declares the abstract binding for the surgical-partial appointment item: it stores the views
 * handed in by the generated subclass, the two bound variables, and static inflate helpers that
 * build the binding for item_appointment_surgical_partial. The subclass decides which array slot
 * fills each view field; this class only keeps them.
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
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.SurgeryPartialItemState;

public abstract class ItemAppointmentSurgicalPartialBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setViewModel and read when the action button is tapped.
   */
  public AppointmentListViewModel viewModel;

  /**
   * Supplies the text resource ids the subclass writes into the description and the action button.
   */
  public SurgeryPartialItemState surgeryPartialItemState;

  public final TextView descriptionText;

  public final AppCompatImageView errorImage;

  public final Button actionButton;

  public final CardView card;

  public final ConstraintLayout rootContainer;

  public ItemAppointmentSurgicalPartialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, AppCompatImageView errorImage,
      Button actionButton, CardView card, ConstraintLayout rootContainer) {
    // _localFieldCount is how many observable fields the subclass tracks; the surgical-partial
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.errorImage = errorImage;
    this.actionButton = actionButton;
    this.card = card;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static ItemAppointmentSurgicalPartialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppointmentSurgicalPartialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class generated for this layout
    // resource, which extends this type.
    return (ItemAppointmentSurgicalPartialBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_appointment_surgical_partial, root, attachToRoot, component);
  }
}
