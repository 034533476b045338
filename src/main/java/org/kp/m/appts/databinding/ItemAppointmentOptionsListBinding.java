/*
 * Abstract data-binding base for one row of the appointment options list. It exposes the row's
 * root layout, title, subtitle and divider, and binds two variables: the row's AppointmentOption
 * and the shared AppointmentOptionsViewModel. The static inflate methods build the row from
 * item_appointment_options_list.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel;
import org.kp.m.appts.model.appointments.ncal.AppointmentOption;

public abstract class ItemAppointmentOptionsListBinding extends ViewDataBinding {
    
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View divider;

    /**
     * Per-row option model. It is paired with the screen-wide view model on the next line, and
     * both start null.
     */
    public AppointmentOption mAppointmentModel;
    public AppointmentOptionsViewModel mViewModel;

    public ItemAppointmentOptionsListBinding(Object __bindingComponent, View __root, int __localFieldCount
        , ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, View divider
        ) {
        super(__bindingComponent, __root, __localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    
    /**
     * Delegates to the overload below with the default binding component.
     */
    @NonNull
    public static ItemAppointmentOptionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    /**
     * Deprecated overload that takes an explicit component. The cast relies on
     * item_appointment_options_list being generated as this class.
     */
    @Deprecated
    @NonNull
    public static ItemAppointmentOptionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAppointmentOptionsListBinding)inflateInternal(inflater, R.layout.item_appointment_options_list, root, attachToRoot, component);
    }
}
