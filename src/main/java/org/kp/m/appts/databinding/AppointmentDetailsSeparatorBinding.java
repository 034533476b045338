/*
 * Holds the views of the separator row together with its SeparatorModel. Callers get an instance
 * through inflate, which loads item_appointment_details_separator through the binding base class.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.SeparatorModel;

public abstract class AppointmentDetailsSeparatorBinding extends ViewDataBinding {

    /**
     * Model for the separator row; it is public and not final, so it stays null until a caller
     * assigns it.
     */
    public SeparatorModel model;

    public AppointmentDetailsSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AppointmentDetailsSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component kept by
        // DataBindingUtil, so both paths end in the same inflateInternal call.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppointmentDetailsSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed on to the inflater, so false returns the row without adding it to
        // viewGroup.
        return ViewDataBinding.<AppointmentDetailsSeparatorBinding>inflateInternal(inflater, R.layout.item_appointment_details_separator, viewGroup, attachToRoot, component);
    }
}
