package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of layout/include_epic_appointment_facility_details.xml (the detail screen's facility block): the views the code looks up.
 */
public abstract class IncludeEpicAppointmentFacilityDetailsBinding extends ViewDataBinding {
    @NonNull
    public final IncludeEpicCancelRescheduleAlertsBinding epicAppointmentFacilityDetailLayout;

    protected IncludeEpicAppointmentFacilityDetailsBinding(Object bindingComponent, View root, int localFieldCount, IncludeEpicCancelRescheduleAlertsBinding epicAppointmentFacilityDetailLayout) {
        super(bindingComponent, root, localFieldCount);
        this.epicAppointmentFacilityDetailLayout = epicAppointmentFacilityDetailLayout;
    }
}
