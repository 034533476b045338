/*
 * Holds the header text view of the amount-options section on a prescription detail screen, along
 * with item state and view model fields. Subclasses supply the two abstract setters, and inflate
 * builds the binding from its layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public abstract class ItemStatePrescriptionsDetailsAmountOptionsHeaderBinding extends ViewDataBinding {
    public org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsHeaderItemState itemState;
    public final TextView headerText;
    public org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel viewModel;

    /**
     * Stores the one header view; the superclass constructor receives the remaining arguments
     * unchanged.
     */
    public ItemStatePrescriptionsDetailsAmountOptionsHeaderBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.headerText = textView;
    }

    @NonNull
    public static ItemStatePrescriptionsDetailsAmountOptionsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStatePrescriptionsDetailsAmountOptionsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemStatePrescriptionsDetailsAmountOptionsHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_prescriptions_details_amount_options_header, viewGroup, z, obj);
    }

    /**
     * Both setters take nullable arguments.
     */
    public abstract void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsHeaderItemState amountOptionsHeaderItemState);

    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel prescriptionDetailViewModel);
}
