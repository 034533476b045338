/*
 * A ViewDataBinding for the Epic appointment details layout. The constructor receives the layout's
 * views and two bindings of included layouts, and keeps them in public final fields for callers.
 * mViewModel holds the view model the binding was given, and a subclass supplies the setter that
 * takes it.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class EpicAppointmentDetailsBinding2 extends ViewDataBinding {

    public final RecyclerView detailsRecyclerView;
    public final EpicAppointmentDetailsBinding9 cancelRescheduleAlerts;
    public final ImageView instructionsIconView;
    public final TextView coPayValueText;
    public final TextView coPayDisclaimerText;
    public final ImageView coPayIconView;
    public final TextView coPayTitleText;
    public final View instructionsDivider;
    public final TextView faqText;
    public final TextView instructionsText;
    public final View cancelRescheduleDivider;
    public final TextView instructionsTitleText;
    public final TextView departmentNameText;
    public final ImageView zoomHealthClassIconView;
    public final TextView zoomHealthClassText;
    public final View coPayDivider;
    public final SmartSurveyButtonBinding patientVisitGuide;

    /**
     * Starts null and is public and mutable; code that reads it must allow null, because the
     * setter below accepts null.
     */
    public EpicAppointmentDetailsViewModel mViewModel;

    /**
     * Only stores what it is given and looks nothing up; cancelRescheduleAlerts and
     * patientVisitGuide are bindings of included layouts rather than views, so their own fields
     * lead to the inner views.
     */
    public EpicAppointmentDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,RecyclerView detailsRecyclerView
            , EpicAppointmentDetailsBinding9 cancelRescheduleAlerts, ImageView instructionsIconView
            , TextView coPayValueText, TextView coPayDisclaimerText, ImageView coPayIconView
            , TextView coPayTitleText, View instructionsDivider, TextView faqText
            , TextView instructionsText, View cancelRescheduleDivider, TextView instructionsTitleText
            , TextView departmentNameText, ImageView zoomHealthClassIconView, TextView zoomHealthClassText
            , View coPayDivider, SmartSurveyButtonBinding patientVisitGuide
    ) {
        // Java requires this call first; _localFieldCount tells ViewDataBinding how many
        // observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsRecyclerView = detailsRecyclerView;
        this.cancelRescheduleAlerts = cancelRescheduleAlerts;
        this.instructionsIconView = instructionsIconView;
        this.coPayValueText = coPayValueText;
        this.coPayDisclaimerText = coPayDisclaimerText;
        this.coPayIconView = coPayIconView;
        this.coPayTitleText = coPayTitleText;
        this.instructionsDivider = instructionsDivider;
        this.faqText = faqText;
        this.instructionsText = instructionsText;
        this.cancelRescheduleDivider = cancelRescheduleDivider;
        this.instructionsTitleText = instructionsTitleText;
        this.departmentNameText = departmentNameText;
        this.zoomHealthClassIconView = zoomHealthClassIconView;
        this.zoomHealthClassText = zoomHealthClassText;
        this.coPayDivider = coPayDivider;
        this.patientVisitGuide = patientVisitGuide;
    }

    public abstract void setEpicAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel);
}
