/*
 * Exposes the facility card of the appointment details screen. This covers an icon, the facility
 * name, two address lines, a phone icon and number, two dividers, and two nested bindings,
 * alertsInclude and wayfindingInclude, for included layouts. EpicAppointmentDetailsBindingImpl
 * fills these fields and forwards the view model held in epicAppointmentDetailsViewModel to both
 * nested bindings during rebinds.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class EpicAppointmentDetailsBinding5 extends ViewDataBinding {
    public final EpicAppointmentDetailsBinding9 alertsInclude;
    /**
     * Not final, and written by setEpicAppointmentDetailsViewModel. Click handling reads it at tap
     * time, so it may be null until set.
     */
    public EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel;
    public final ImageView facilityIcon;
    public final TextView facilityNameText;
    public final View locationDivider;
    public final View phoneDivider;
    public final ImageView phoneIcon;
    public final TextView phoneNumberText;
    public final TextView primaryAddressText;
    public final TextView secondaryAddressText;
    public final EpicAppointmentDetailsBinding8 wayfindingInclude;

    public EpicAppointmentDetailsBinding5(Object _bindingComponent, View _root, int _localFieldCount, EpicAppointmentDetailsBinding9 alertsInclude, ImageView facilityIcon, TextView facilityNameText, TextView primaryAddressText, View locationDivider, TextView secondaryAddressText, View phoneDivider, ImageView phoneIcon, TextView phoneNumberText, EpicAppointmentDetailsBinding8 wayfindingInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertsInclude = alertsInclude;
        this.facilityIcon = facilityIcon;
        this.facilityNameText = facilityNameText;
        this.primaryAddressText = primaryAddressText;
        this.locationDivider = locationDivider;
        this.secondaryAddressText = secondaryAddressText;
        this.phoneDivider = phoneDivider;
        this.phoneIcon = phoneIcon;
        this.phoneNumberText = phoneNumberText;
        this.wayfindingInclude = wayfindingInclude;
    }

    /**
     * Implementations store the model and request a rebind, which a direct field assignment does
     * not do.
     */
    public abstract void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel);
}
