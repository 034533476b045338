/*
 * Gives typed access to the views of the cancel-reason screen: a toolbar, a radio group of
 * reasons, a continue button, a header and four label and info-text pairs (for, visit type, when,
 * with). The constructor only stores the views it is given. A subclass implements setViewmodel to
 * attach the cancel-reasons view model and refresh the views from it.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewModel;

public abstract class CancelReasonsBinding extends ViewDataBinding {

    public final Button continueButton;
    public final RadioGroup radioGroup;
    public final Toolbar toolbar;
    public final TextView forLabel;
    public final TextView forInfoText;
    public final TextView reasonHeaderText;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView visitTypeLabel;
    public final TextView visitTypeInfoText;
    public final TextView whenLabel;
    public final TextView whenInfoText;
    public final TextView withLabel;
    public final TextView withInfoText;

    /**
     * Starts null; CancelReasonsBindingImpl reads it on every binding pass and again when the
     * continue button is pressed.
     */
    public EpicCancelReasonsViewModel mViewmodel;

    /**
     * Each view arrives already located in the inflated layout, and the constructor keeps the same
     * references for the life of the binding.
     */
    public CancelReasonsBinding(Object _bindingComponent, View _root, int _localFieldCount,Button continueButton
            , RadioGroup radioGroup, Toolbar toolbar, TextView forLabel
            , TextView forInfoText, TextView reasonHeaderText
            , CoordinatorLayout coordinatorLayout
            , TextView visitTypeLabel, TextView visitTypeInfoText
            , TextView whenLabel, TextView whenInfoText, TextView withLabel
            , TextView withInfoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
        this.forLabel = forLabel;
        this.forInfoText = forInfoText;
        this.reasonHeaderText = reasonHeaderText;
        this.coordinatorLayout = coordinatorLayout;
        this.visitTypeLabel = visitTypeLabel;
        this.visitTypeInfoText = visitTypeInfoText;
        this.whenLabel = whenLabel;
        this.whenInfoText = whenInfoText;
        this.withLabel = withLabel;
        this.withInfoText = withInfoText;
    }

    /**
     * In CancelReasonsBindingImpl this stores the view model, marks it dirty and schedules a
     * rebind; with null, the next pass leaves every info pair hidden, the texts empty and the
     * button disabled.
     */
    public abstract void setViewmodel(@Nullable org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewModel viewmodel);
}
