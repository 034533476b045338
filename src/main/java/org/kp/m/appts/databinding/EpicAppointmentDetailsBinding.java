/*
 * Declares the view references and the view model slot for the Epic appointment details screen,
 * and leaves it to a concrete subclass to implement the setter that stores the view model.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class EpicAppointmentDetailsBinding extends ViewDataBinding {

  public final ImageButton button;

  public final ImageView icon;

  public final TextView textView;

  public EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel;

  /**
   * Captures only the three views; the view model field stays null until the abstract setter or a
   * direct assignment fills it.
   */
  public EpicAppointmentDetailsBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView icon, final TextView textView, final ImageButton button) {
      super(bindingComponent, root, localFieldCount);
    this.icon = icon;
        this.textView = textView;
        this.button = button;
    }

  public abstract void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel);
}
