/*
 * Gives typed access to the title, message, footer and two buttons of the Epic appointment-detail
 * button section, alongside its details view model. The constructor stores views already located
 * in the layout, and a subclass implements setViewModel to attach the view model and refresh the
 * views.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class EpicAppointmentDetailsButtonsBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView messageText;
    public final TextView footerText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    public EpicAppointmentDetailsViewModel mViewModel;

    public EpicAppointmentDetailsButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView titleText
            , TextView messageText, TextView footerText
            , AppCompatButton primaryButton, AppCompatButton secondaryButton
    ) {
        // The base class is set up first; the local field count sizes its slots for observed
        // values before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel);
}
