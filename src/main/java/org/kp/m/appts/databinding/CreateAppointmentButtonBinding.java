/*
 * Base class for the create-appointment button row. It inflates item_create_appointment_button and
 * exposes a chip group and two buttons, with an AppointmentsOptionViewState and the
 * AppointmentListViewModel as the bound variables. A concrete subclass is created by the inflate
 * methods and supplies the views to the constructor.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsOptionViewState;

public abstract class CreateAppointmentButtonBinding extends ViewDataBinding {

    /**
     * Neither variable is set in this class; a subclass fills them and reads them when it binds.
     */
    public AppointmentsOptionViewState mItemState;
    public AppointmentListViewModel mViewModel;
    public final ChipGroup chipGroup;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    @NonNull
    public static CreateAppointmentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Uses the default binding component, so callers need only three arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreateAppointmentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return (CreateAppointmentButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_appointment_button, root, attachToRoot, component);
    }

    /**
     * primaryButton and secondaryButton share a type, so a subclass must pass them in this order
     * or they swap silently.
     */
    public CreateAppointmentButtonBinding(Object bindingComponent, View root, int localFieldCount, ChipGroup chipGroup, AppCompatButton primaryButton, AppCompatButton secondaryButton)
    {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
