/*
 * Base class for the Epic appointment details screen binding. It holds a RecyclerView, a footer
 * view and a nested EpicAppointmentDetailsBinding for the summary, and leaves setting the
 * EpicAppointmentDetailsViewModel to a subclass. It has no inflate method, so instances come only
 * from a subclass constructor.
 */
package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class EpicAppointmentDetailsBinding6 extends ViewDataBinding {

    public EpicAppointmentDetailsViewModel mEpicAppointmentDetailsViewModel;
    public final View footerView;
    public final RecyclerView recyclerView;
    /**
     * A separate binding object nested in this one; the summary's own views are reached through it
     * rather than through this class.
     */
    public final EpicAppointmentDetailsBinding summaryBinding;

    /**
     * recyclerView, summaryBinding and footerView must be passed in this order.
     */
    public EpicAppointmentDetailsBinding6(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, EpicAppointmentDetailsBinding summaryBinding, View footerView)
    {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.summaryBinding = summaryBinding;
        this.footerView = footerView;
    }

    public abstract void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel);
}
