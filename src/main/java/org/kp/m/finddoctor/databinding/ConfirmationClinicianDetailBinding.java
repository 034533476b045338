/*
 * Holds the divider, name, icon and detail views of one clinician detail row on the appointment
 * confirmation, and inflates R.layout.item_confirmation_clinician_detail into this binding. No
 * view model is declared; the only bound value is the public ClinicianDetailItemState field.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.ClinicianDetailItemState;

public abstract class ConfirmationClinicianDetailBinding extends ViewDataBinding {
  public final View divider;

  public final TextView nameText;

  public final ImageView iconImage;

  public final TextView detailText;

  /**
   * Public and mutable item state for the row; no accessor for it is declared here.
   */
  public ClinicianDetailItemState mState;

  public ConfirmationClinicianDetailBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View divider, TextView nameText, ImageView iconImage,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.detailText = detailText;
  }

  @NonNull
  public static ConfirmationClinicianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component; when
    // attachToRoot is false the returned root view still has to be added to a parent by the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationClinicianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the clinician detail layout, attaching it to root only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<ConfirmationClinicianDetailBinding>inflateInternal(inflater, R.layout.item_confirmation_clinician_detail, root, attachToRoot, component);
  }
}
