package org.kp.m.appts.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the include_ncal_appointment_details include (written from its callers: the NCAL detail screen's footer include, whose provider list the screen fills).
 */
public abstract class AppointmentDetailsIncludeBinding extends ViewDataBinding {

    public final RecyclerView providerViewRecyclerview;

    protected AppointmentDetailsIncludeBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView providerViewRecyclerview) {
        super(bindingComponent, root, localFieldCount);
        this.providerViewRecyclerview = providerViewRecyclerview;
    }
}
