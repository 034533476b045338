package org.kp.m.appts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the include_ncal_appointment_info include (written from its callers: the NCAL detail screen's header include).
 */
public abstract class AppointmentInfoIncludeBinding extends ViewDataBinding {

    protected AppointmentInfoIncludeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
