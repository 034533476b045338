/*
 * Declares the views of the Ncal appointment detail screen, including a nested
 * AppointmentDetailsNcalBinding for the header. It also declares slots for a view model and for an
 * NCalAppointmentDetailView that serves as the instruction click listener. The constructor only
 * stores the references it is given, and a concrete subclass implements the two abstract setters
 * that fill the slots.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.ncal.ui.NCalAppointmentDetailView;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;

public abstract class NcalAppointmentDetailsBinding extends ViewDataBinding {

  public final ImageView arrowImageView;

  public final Button actionButton;

  public final TextView addressTextView;

  public final TextView dateTextView;

  public final TextView detailTextView;

  public final TextView labelTextView;

  public final ImageView mapImageView;

  public final TextView linkTextView;

  public final TextView locationTextView;

  public final View bottomSeparatorView;

  /**
   * This is a child binding rather than a view, so its own views and variables are reached through
   * it.
   */
  public final AppointmentDetailsNcalBinding headerItem;

  public final ImageView iconImageView;

  public final Button secondaryButton;

  public final TextView notesTextView;

  public final TextView phoneTextView;

  public final View separatorView;

  public final TextView subtitleTextView;

  public final TextView timeTextView;

  public final TextView titleTextView;

  public final TextView statusTextView;

  public final View divider;

  /**
   * This slot and the listener below start null and are filled by the abstract setters or by
   * direct assignment.
   */
  public NcalAppointmentDetailViewModel ncalAppointmentDetailsViewModel;

  public NCalAppointmentDetailView instructionClickListener;

  /**
   * The parameter order, from divider first to headerItem last, differs from the field
   * declarations. Callers must follow this list exactly, because two TextView arguments in swapped
   * places would still compile.
   */
  public NcalAppointmentDetailsBinding(final Object bindingComponent, final View root, final int localFieldCount, final View divider, final Button actionButton, final ImageView iconImageView, final TextView titleTextView, final TextView subtitleTextView, final TextView addressTextView, final TextView detailTextView, final ImageView mapImageView, final TextView phoneTextView, final TextView timeTextView, final TextView dateTextView, final TextView locationTextView, final TextView notesTextView, final TextView labelTextView, final TextView linkTextView, final View separatorView, final TextView statusTextView, final View bottomSeparatorView, final Button secondaryButton, final ImageView arrowImageView, final AppointmentDetailsNcalBinding headerItem) {
      super(bindingComponent, root, localFieldCount);
    this.divider = divider;
        this.actionButton = actionButton;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.addressTextView = addressTextView;
        this.detailTextView = detailTextView;
        this.mapImageView = mapImageView;
        this.phoneTextView = phoneTextView;
        this.timeTextView = timeTextView;
        this.dateTextView = dateTextView;
        this.locationTextView = locationTextView;
        this.notesTextView = notesTextView;
        this.labelTextView = labelTextView;
        this.linkTextView = linkTextView;
        this.separatorView = separatorView;
        this.statusTextView = statusTextView;
        this.bottomSeparatorView = bottomSeparatorView;
        this.secondaryButton = secondaryButton;
        this.arrowImageView = arrowImageView;
         this.headerItem = headerItem;
    }

  public abstract void setAppointmentDetailsViewModel(@Nullable NcalAppointmentDetailViewModel ncalAppointmentDetailsViewModel);
  /**
   * Takes the detail view itself as the listener for instruction taps; null is accepted.
   */
  public abstract void setInstructionClickListener(@Nullable NCalAppointmentDetailView instructionClickListener);
}
