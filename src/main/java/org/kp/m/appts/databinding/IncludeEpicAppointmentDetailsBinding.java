package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of layout/include_epic_appointment_details.xml (the detail screen's appointment block): the views the code looks up.
 */
public abstract class IncludeEpicAppointmentDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView epicProvidersRecyclerView;
    @NonNull
    public final IncludeEpicCancelRescheduleAlertsBinding epicAppointmentDetailLayout;

    protected IncludeEpicAppointmentDetailsBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView epicProvidersRecyclerView, IncludeEpicCancelRescheduleAlertsBinding epicAppointmentDetailLayout) {
        super(bindingComponent, root, localFieldCount);
        this.epicProvidersRecyclerView = epicProvidersRecyclerView;
        this.epicAppointmentDetailLayout = epicAppointmentDetailLayout;
    }
}
