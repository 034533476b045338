/*
 * Holds a chip group and three buttons from item_new_scal_medical_appointment_button, together
 * with the item state and list view model variables. The inflate methods load that layout through
 * the binding base class.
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
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentMedicalAndLabState;

public abstract class NewScalMedicalAppointmentButtonBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;

    /**
     * These are plain public fields with no setter in this class, so writing to them does not
     * schedule a rebind.
     */
    public AppointmentMedicalAndLabState itemState;
    public AppointmentListViewModel viewModel;

    /**
     * The parameter secondaryButtonView is stored in secondaryButton. Views arrive in the order
     * chip group, primary, secondary, tertiary.
     */
    public NewScalMedicalAppointmentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup chipGroup, AppCompatButton primaryButton, AppCompatButton secondaryButtonView, AppCompatButton tertiaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButtonView;
        this.tertiaryButton = tertiaryButton;
    }

    @NonNull
    public static NewScalMedicalAppointmentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // A shortcut for the four-argument overload that uses DataBindingUtil's default component.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewScalMedicalAppointmentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot goes to the inflater, so with false the item view is returned without being
        // added to viewGroup.
        return ViewDataBinding.<NewScalMedicalAppointmentButtonBinding>inflateInternal(inflater, R.layout.item_new_scal_medical_appointment_button, viewGroup, attachToRoot, component);
    }
}
