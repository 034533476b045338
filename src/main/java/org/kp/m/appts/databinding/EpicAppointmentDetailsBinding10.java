/*
 * Holds the views of an appointment details row and its EpicAppointmentDetailsViewModel variable.
 * A subclass supplies setEpicAppointmentDetailsViewModel along with whatever binding logic uses
 * these views.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class EpicAppointmentDetailsBinding10 extends ViewDataBinding {

    public final Button actionButton;
    public final View divider;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final TextView statusText;
    public final TextView titleText;
    public final Group statusGroup;

    /**
     * Not final, so it can change after construction; the abstract setter receives each new value.
     */
    public EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel;

    /**
     * The views arrive in a different order from the field declarations (root layout, icon,
     * button, divider, title, status group, status text), so callers must pass them in the order
     * this constructor takes them.
     */
    public EpicAppointmentDetailsBinding10(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView icon, Button actionButton, View divider, TextView titleText, Group statusGroup, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.titleText = titleText;
        this.statusGroup = statusGroup;
    }

    public abstract void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel);
}
