/*
 * Declares the views of a facility hours panel and the LocationViewState variable that drives
 * them, and leaves the binding logic to a subclass. LocationHoursBindingImpl supplies the
 * constructor arguments from its mapped view array and implements setLocationViewState. That
 * setter stores the state in mLocationViewState and schedules a rebind. Its executeBindings then
 * reads that field to fill the status, emergency, general hours, facility hours and urgent care
 * views.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.viewmodel.LocationViewState;

public abstract class LocationHoursBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView appointmentTextView;
    @NonNull
    public final TextView facilityStatusTextView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView emergencyTextView;
    @NonNull
    public final View hoursLabelOne;
    @NonNull
    public final TextView hoursLabelTwo;
    @NonNull
    public final TextView generalHoursTextView;
    @NonNull
    public final TextView facilityHoursTextView;
    @NonNull
    public final TextView hoursLabelThree;
    @NonNull
    public final TextView hoursLabelFour;
    @NonNull
    public final TextView urgentCareTextView;
    // variables
    public LocationViewState mLocationViewState;

    /**
     * hoursLabelOne is typed as a plain View while the other labels are TextViews, so code that
     * needs text from it must cast. Every view arrives already resolved and is only assigned here.
     */
    public LocationHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView appointmentTextView, TextView facilityStatusTextView,
                                ConstraintLayout rootLayout, TextView emergencyTextView, View hoursLabelOne,
                                TextView hoursLabelTwo, TextView generalHoursTextView,
                                TextView facilityHoursTextView, TextView hoursLabelThree,
                                TextView hoursLabelFour, TextView urgentCareTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentTextView = appointmentTextView;
        this.facilityStatusTextView = facilityStatusTextView;
        this.rootLayout = rootLayout;
        this.emergencyTextView = emergencyTextView;
        this.hoursLabelOne = hoursLabelOne;
        this.hoursLabelTwo = hoursLabelTwo;
        this.generalHoursTextView = generalHoursTextView;
        this.facilityHoursTextView = facilityHoursTextView;
        this.hoursLabelThree = hoursLabelThree;
        this.hoursLabelFour = hoursLabelFour;
        this.urgentCareTextView = urgentCareTextView;
    }

    /**
     * The implementation stores the state, sets its dirty bit and requests a rebind. Null is
     * accepted, and the bound views then receive null or false values on the next pass.
     */
    public abstract void setLocationViewState(@Nullable LocationViewState locationViewState);

}
