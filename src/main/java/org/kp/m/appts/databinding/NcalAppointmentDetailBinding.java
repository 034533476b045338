/*
 * Declares the views of the NCal appointment detail screen as public final fields. These include
 * buttons, dividers, text, icons and an instructions RecyclerView. It leaves two non-final slots,
 * a detail view model and an instruction click listener, to be filled through the two abstract
 * setters. Because the class is abstract, the setters are implemented by whatever concrete
 * subclass is built over the layout.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.appts.appointmentdetail.ncal.ui.NCalAppointmentDetailView;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;

public abstract class NcalAppointmentDetailBinding
  extends ViewDataBinding
{
  public final Button addToCalendarButton;
  public NcalAppointmentDetailViewModel appointmentDetailsViewModel;
  public final TextView detailText;
  public final View divider;
  public final View footerDivider;
  public final Button footerButton;
  public final TextView footerText;
  public final ImageView iconImage;
  public final TextView instructionsText;
  public final ImageView instructionsIcon;
  /**
   * The listener is typed as NCalAppointmentDetailView, so that view class itself serves as the
   * click target bound into the layout.
   */
  public NCalAppointmentDetailView instructionClickListener;
  public final RecyclerView instructionsList;
  public final TextView locationText;
  public final ImageView mapIcon;
  public final TextView phoneText;
  public final TextView addressText;
  public final View secondDivider;
  public final TextView subtitleText;
  public final TextView titleText;
  public final View thirdDivider;

  /**
   * The eighteen views are passed in layout order, which differs from the alphabetical field list.
   * For example, divider comes second and footerButton last. Positional callers must follow this
   * signature.
   */
  public NcalAppointmentDetailBinding(Object bindingComponent, View root, int localFieldCount, Button addToCalendarButton, View divider, TextView titleText, ImageView iconImage, TextView subtitleText, View secondDivider, TextView detailText, View thirdDivider, TextView locationText, TextView phoneText, TextView addressText, ImageView mapIcon, RecyclerView instructionsList, TextView instructionsText, ImageView instructionsIcon, TextView footerText, View footerDivider, Button footerButton)
  {
    super(bindingComponent, root, localFieldCount);
    this.addToCalendarButton = addToCalendarButton;
    this.divider = divider;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.secondDivider = secondDivider;
    this.detailText = detailText;
    this.thirdDivider = thirdDivider;
    this.locationText = locationText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.mapIcon = mapIcon;
    this.instructionsList = instructionsList;
    this.instructionsText = instructionsText;
    this.instructionsIcon = instructionsIcon;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
    this.footerButton = footerButton;
  }

  /**
   * Subclasses decide how a new view model triggers a rebind. Null is allowed by the annotation.
   */
  public abstract void setAppointmentDetailsViewModel(@Nullable NcalAppointmentDetailViewModel ncalAppointmentDetailViewModel);

  /**
   * Null is permitted, which allows the layout to be bound with no instruction click target.
   */
  public abstract void setInstructionClickListener(@Nullable NCalAppointmentDetailView nCalAppointmentDetailView);
}
