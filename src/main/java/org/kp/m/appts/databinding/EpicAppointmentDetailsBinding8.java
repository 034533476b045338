/*
 * Declares the abstract binding for a wayfinding row on the appointment detail screen. It holds
 * five final view references and two mutable variables, a WayfindingModel and an
 * EpicAppointmentDetailsViewModel, whose setters a subclass must implement.
 */
package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.WayfindingModel;

public abstract class EpicAppointmentDetailsBinding8 extends ViewDataBinding {

    public final AppCompatImageView wayfindingIcon;
    public final AppCompatImageView wayfindingMap;
    public final AppCompatImageView wayfindingArrow;
    public final AppCompatTextView wayfindingCtaText;
    public final View wayfindingView;
    /**
     * Both variables stay null until their setters run. The setter for epicViewModel is named
     * setEpicAppointmentDetailsViewModel, not after the field.
     */
    public WayfindingModel wayfindingModel;
    public EpicAppointmentDetailsViewModel epicViewModel;

    /**
     * Views are taken positionally, so the caller must pass icon, map, arrow, text and view in
     * exactly this order.
     */
    public EpicAppointmentDetailsBinding8(
            Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView wayfindingIcon, AppCompatImageView wayfindingMap, AppCompatImageView wayfindingArrow,
            AppCompatTextView wayfindingCtaText, View wayfindingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wayfindingIcon = wayfindingIcon;
        this.wayfindingMap = wayfindingMap;
        this.wayfindingArrow = wayfindingArrow;
        this.wayfindingCtaText = wayfindingCtaText;
        this.wayfindingView = wayfindingView;
    }

    public abstract void setWayfindingModel(@Nullable WayfindingModel wayfindingModel);

    public abstract void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicViewModel);
}
