package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

/**
 * Holds the appointment details screen views, including two nested bindings for the included
 * header and footer layouts.
 */
public abstract class EpicAppointmentDetailsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * A separate binding for an included layout, with its own variables and rebind cycle.
     */
    public final EpicAppointmentDetailsHeaderBinding includedHeader;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView actionIcon;
    public final TextView dateText;
    public final View dividerView;
    public final TextView timeText;
    public final TextView locationText;
    public final View separatorView;
    public final TextView providerLabel;
    public final TextView providerText;
    public final ImageView mapIcon;
    public final TextView addressText;
    public final View footerDivider;
    /**
     * Also a nested binding. Variables set on this outer binding are not set on it by anything
     * shown here.
     */
    public final SmartSurveyButtonBinding includedFooter;

    /**
     * Assigned through setEpicAppointmentDetailsViewModel; the setter name differs from the field
     * name.
     */
    public EpicAppointmentDetailsViewModel mViewModel;

    /**
     * Argument order must match the casts in the subclass constructor. A swap of two same-typed
     * views would bind the wrong ones without error.
     */
    public EpicAppointmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,RecyclerView recyclerView
            , EpicAppointmentDetailsHeaderBinding includedHeader, ImageView iconImage
            , TextView titleText, TextView subtitleText, ImageView actionIcon
            , TextView dateText, View dividerView, TextView timeText
            , TextView locationText, View separatorView, TextView providerLabel
            , TextView providerText, ImageView mapIcon, TextView addressText
            , View footerDivider, SmartSurveyButtonBinding includedFooter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedHeader = includedHeader;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.dateText = dateText;
        this.dividerView = dividerView;
        this.timeText = timeText;
        this.locationText = locationText;
        this.separatorView = separatorView;
        this.providerLabel = providerLabel;
        this.providerText = providerText;
        this.mapIcon = mapIcon;
        this.addressText = addressText;
        this.footerDivider = footerDivider;
        this.includedFooter = includedFooter;
    }

    public abstract void setEpicAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel);
}
