/*
 * Binds item_state_prescribing_clinician_options_view to a PrescribingClinicianOptionsItemState
 * and a MedListPrescribedByViewModel; its one view reference is a CheckBox. The three-argument
 * inflate adds the default binding component and forwards to the four-argument one, which inflates
 * through ViewDataBinding.inflateInternal. The concrete binding implements the abstract setters
 * for both state values. The public fields can also be written directly, which does not go through
 * those setters.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel;
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianOptionsItemState;

public abstract class PrescribingClinicianOptionsBinding extends ViewDataBinding {
    /**
     * The only widget kept here; this class neither reads nor sets its checked state.
     */
    @NonNull
    public final CheckBox checkBox;
    public PrescribingClinicianOptionsItemState itemState;
    public MedListPrescribedByViewModel viewModel;

    @NonNull
    public static PrescribingClinicianOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrescribingClinicianOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Returns the layout's binding cast to this type; z controls whether the root is attached
        // to viewGroup.
        return (PrescribingClinicianOptionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_prescribing_clinician_options_view, viewGroup, z, obj);
    }

    public PrescribingClinicianOptionsBinding(Object obj, View view, int i, CheckBox checkBox) {
        super(obj, view, i);
        this.checkBox = checkBox;
    }

    public abstract void setItemState(@Nullable PrescribingClinicianOptionsItemState prescribingClinicianOptionsItemState);

    public abstract void setViewModel(@Nullable MedListPrescribedByViewModel medListPrescribedByViewModel);
}
