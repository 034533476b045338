/*
 * Holds the divider and save button of a prescription-detail row for saving a new amount
 * selection, plus public fields for its item state and view model. A concrete subclass supplies
 * the two abstract setters, and inflate creates the binding from its layout, casting the result to
 * this type.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.widget.DrawableCenterButton;

public abstract class ItemStatePrescriptionDetailSaveNewCollectionBinding extends ViewDataBinding {
    public org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionSaveNewSelectionItemState itemState;
    public final View divider;
    public final DrawableCenterButton saveButton;
    public org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel viewModel;

    /**
     * The divider comes before the save button in the parameter list, which is the reverse of
     * their field declaration order.
     */
    public ItemStatePrescriptionDetailSaveNewCollectionBinding(Object obj, View view, int i, View view2, DrawableCenterButton drawableCenterButton) {
        super(obj, view, i);
        this.divider = view2;
        this.saveButton = drawableCenterButton;
    }

    @NonNull
    public static ItemStatePrescriptionDetailSaveNewCollectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes the default binding component from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStatePrescriptionDetailSaveNewCollectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemStatePrescriptionDetailSaveNewCollectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_prescription_detail_save_new_collection, viewGroup, z, obj);
    }

    /**
     * Both setters accept null, so an implementation must handle a row bound without state or view
     * model.
     */
    public abstract void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionSaveNewSelectionItemState amountOptionSaveNewSelectionItemState);

    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel prescriptionDetailViewModel);
}
