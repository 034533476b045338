/*
 * Declares the four views and the Epic appointment-details view model field that the actions
 * binding implementation fills and reads. The subclass constructor passes in the views taken from
 * its bindings array. The abstract setter is where that subclass stores the view model, marks it
 * dirty and requests a rebind.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class EpicAppointmentDetailsBinding9 extends ViewDataBinding {
    public final Button cancelButton;
    public final TextView instructionsTextView;
    public final ImageView alertIcon;
    public final Button rescheduleButton;
    public org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel;

    public EpicAppointmentDetailsBinding9(Object _bindingComponent, View _root,
                                          int _localFieldCount, Button cancelButton,
                                          TextView instructionsTextView,
                                          ImageView alertIcon, Button rescheduleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.instructionsTextView = instructionsTextView;
        this.alertIcon = alertIcon;
        this.rescheduleButton = rescheduleButton;
    }

    // In the shown subclass a null view model is accepted and leaves the views on the default
    // values that executeBindings uses.
    public abstract void setEpicAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel);
}
