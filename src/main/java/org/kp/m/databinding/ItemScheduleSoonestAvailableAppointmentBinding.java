/*
 * Binding type for the item_schedule_soonest_available_appointment layout. It exposes no view
 * fields, only two variables, a HomeViewModel and an EnterPriseBookingScheduleSoonestItemState,
 * which a subclass binds into the layout. The static inflate methods create an instance through
 * ViewDataBinding.inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.dashboard.viewmodel.viewstates.EnterPriseBookingScheduleSoonestItemState;

public abstract class ItemScheduleSoonestAvailableAppointmentBinding extends ViewDataBinding {
    /**
     * Variables for a subclass to read while binding. This class never assigns them.
     */
    public HomeViewModel mViewModel;
    public EnterPriseBookingScheduleSoonestItemState mViewState;

    public ItemScheduleSoonestAvailableAppointmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        // _localFieldCount sizes the observer slots ViewDataBinding keeps for this layout.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Falls back to the default DataBindingComponent, which is null when none has been set.
     */
    @NonNull
    public static ItemScheduleSoonestAvailableAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_schedule_soonest_available_appointment. parent supplies layout parameters, and
     * the view is attached only when attachToParent is true.
     */
    @Deprecated
    @NonNull
    public static ItemScheduleSoonestAvailableAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding
                .<ItemScheduleSoonestAvailableAppointmentBinding>inflateInternal(inflater, R.layout.item_schedule_soonest_available_appointment, parent,
                  attachToParent, component);
    }

}
