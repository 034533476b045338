/*
 * Exposes the views of a prescription detail row: a drug image, name and description, a
 * specification label and value, a divider, and an included error badge binding. Static inflate
 * builds it from a fixed layout, and setItemState and setViewModel are the entry points for
 * pushing row data and the detail view model into it.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.DrugImageAndSpecificationItemState;

public abstract class PrescriptionDrugImageSpecificationBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView drugImageView;

    @NonNull
    public final AppCompatTextView drugNameTextView;

    @NonNull
    public final AppCompatTextView drugDescriptionTextView;

    /**
     * Binding for the included error badge layout, so the badge's own views and variables are
     * reached through this field instead of through direct view references.
     */
    @NonNull
    public final ErrorBadgeBinding errorBadge;

    @NonNull
    public final AppCompatTextView specificationLabelTextView;

    @NonNull
    public final AppCompatTextView specificationValueTextView;
    /**
     * Last item state and view model handed to the setters; both are null until the setters are
     * called.
     */
    public DrugImageAndSpecificationItemState itemState;
    public PrescriptionDetailViewModel viewModel;

    /**
     * Every view is stored in the order it is passed; the error badge argument is a binding, not a
     * view.
     */
    public PrescriptionDrugImageSpecificationBinding(Object obj, View view, int i, View view2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ErrorBadgeBinding errorBadgeBinding, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, i);
        this.dividerView = view2;
        this.drugImageView = appCompatImageView;
        this.drugNameTextView = appCompatTextView;
        this.drugDescriptionTextView = appCompatTextView2;
        this.errorBadge = errorBadgeBinding;
        this.specificationLabelTextView = appCompatTextView3;
        this.specificationValueTextView = appCompatTextView4;
    }

    @NonNull
    public static PrescriptionDrugImageSpecificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrescriptionDrugImageSpecificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates item_state_prescription_details_drug_image_and_specification; with z true the
        // row is attached to viewGroup immediately.
        return (PrescriptionDrugImageSpecificationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_prescription_details_drug_image_and_specification, viewGroup, z, obj);
    }

    /**
     * A subclass implements these setters to record the value and schedule a rebind; both accept
     * null.
     */
    public abstract void setItemState(@Nullable DrugImageAndSpecificationItemState drugImageAndSpecificationItemState);

    public abstract void setViewModel(@Nullable PrescriptionDetailViewModel prescriptionDetailsViewModel);
}
