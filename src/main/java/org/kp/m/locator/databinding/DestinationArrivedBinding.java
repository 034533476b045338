/*
 * Holds the views and bound variables of the destination-arrived feedback layout for Android data
 * binding. A concrete subclass passes the views found in the inflated layout to the constructor,
 * which keeps them in final fields. The three mutable fields hold the display model, the view
 * model that receives button clicks, and the survey URL handed to the leave-feedback action.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.wayfinding.viewmodel.DestinationArrivedFeedbackUIModel;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel;

public abstract class DestinationArrivedBinding extends ViewDataBinding {

    public DestinationArrivedFeedbackUIModel destinationArrivedModel;

    public WayfindingEntryViewModel destinationArrivedViewModel;

    public String surveyUrl;

    public final AppCompatTextView negativeActionButton;

    public final AppCompatTextView positiveActionButton;

    public final View dividerContinueNavigation;

    public final View dividerFeedback;

    public final View dividerTitle;

    public final AppCompatTextView messageText;

    public final AppCompatTextView titleText;

    /**
     * The views arrive in an order that differs from the field declarations and are matched only
     * by position, so swapping two arguments of the same type binds the wrong view without any
     * error.
     */
    public DestinationArrivedBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView positiveActionButton, View dividerContinueNavigation, View dividerFeedback, View dividerTitle, AppCompatTextView messageText, AppCompatTextView titleText, AppCompatTextView negativeActionButton) {
        super(bindingComponent, root, localFieldCount);
        this.positiveActionButton = positiveActionButton;
        this.dividerContinueNavigation = dividerContinueNavigation;
        this.dividerFeedback = dividerFeedback;
        this.dividerTitle = dividerTitle;
        this.messageText = messageText;
        this.titleText = titleText;
        this.negativeActionButton = negativeActionButton;
    }
}
