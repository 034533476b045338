/*
 * Wraps the item_epic_appointment_details_med_recon layout for a row of Epic appointment details,
 * exposing its title, icon, root and image-button views as final fields. It also keeps open slots
 * for an item state and a details view model. Instances come from the static inflate methods,
 * which go through ViewDataBinding.inflateInternal and cast the result to this abstract type.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentMedReconItemState;

public abstract class EpicMedReconItemBinding
  extends ViewDataBinding
{
  public final ImageButton actionButton;
  public final ImageView iconImage;
  public EpicAppointmentMedReconItemState itemState;
  public final ConstraintLayout rootLayout;
  public final TextView titleText;
  public EpicAppointmentDetailsViewModel viewModel;
  
  /**
   * The parameter order is title, icon, root, action button, which differs from the field
   * declaration order. Positional callers must match this signature.
   */
  public EpicMedReconItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconImage, ConstraintLayout rootLayout, ImageButton actionButton)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }
  
  @NonNull
  public static EpicMedReconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Supplies the default binding component, so callers need not pass one to the deprecated
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static EpicMedReconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    // The layout resource fixes which views exist. The cast assumes that layout's binding extends
    // this class.
    return (EpicMedReconItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_epic_appointment_details_med_recon, parent, attachToParent, component);
  }
}
