/*
 * Exposes the image, action button and two text views of the confidential-appointments section,
 * together with the view model and view state bound to them. Callers push each value in through
 * its own abstract setter, which a concrete subclass implements. The matching getters simply
 * return the public mViewModel and mState fields.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel;
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState;

public abstract class ConfidentialAppointmentsBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final AppCompatButton actionButton;

  public final TextView primaryText;

  public final TextView secondaryText;

  public ConfidentialAppointmentsViewModel mViewModel;

  public ConfidentialAppointmentsViewState mState;

  public ConfidentialAppointmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, AppCompatButton actionButton, TextView primaryText,
      TextView secondaryText) {
    // The superclass stores the component and root; the four view references are fixed from here
    // on.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Implemented by a concrete subclass; null is accepted, and getViewModel reports whatever that
   * implementation stored.
   */
  public abstract void setViewModel(@Nullable ConfidentialAppointmentsViewModel viewModel);

  @Nullable public ConfidentialAppointmentsViewModel getViewModel() { return mViewModel; }

  /**
   * Set independently of setViewModel, so either value can be null while the other is present;
   * getState returns null until a state is stored.
   */
  public abstract void setState(@Nullable ConfidentialAppointmentsViewState state);

  @Nullable public ConfidentialAppointmentsViewState getState() { return mState; }
}
