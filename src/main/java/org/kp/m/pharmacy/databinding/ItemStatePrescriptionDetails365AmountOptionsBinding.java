/*
 * Binds the 365 amount-options row of prescription details. Inflation goes through the deprecated
 * four-argument inflate, which loads item_state_prescription_details_365_amount_options. The
 * instance holds the layout container and two text views, plus two mutable slots, itemState and
 * viewModel. A concrete subclass fills each slot through its own abstract setter.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptions365ItemState;

public abstract class ItemStatePrescriptionDetails365AmountOptionsBinding extends ViewDataBinding {
    public final ConstraintLayout amountOptionsLayout;
    public final TextView amountLabel;
    public final TextView amountValue;
    /**
     * Null until setItemState runs or the field is assigned directly; the setter's annotation
     * allows null.
     */
    public AmountOptions365ItemState itemState;
    public PrescriptionDetailViewModel viewModel;

    public ItemStatePrescriptionDetails365AmountOptionsBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.amountOptionsLayout = constraintLayout;
        this.amountLabel = textView;
        this.amountValue = textView2;
    }

    @NonNull
    public static ItemStatePrescriptionDetails365AmountOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is passed through as the attach-to-parent flag; when it is true, the inflated root is
        // added to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStatePrescriptionDetails365AmountOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemStatePrescriptionDetails365AmountOptionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_prescription_details_365_amount_options, viewGroup, z, obj);
    }

    public abstract void setItemState(@Nullable AmountOptions365ItemState itemState);

    /**
     * Stores the view model beside the item state and is set on its own; its annotation also
     * allows null.
     */
    public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);
}
