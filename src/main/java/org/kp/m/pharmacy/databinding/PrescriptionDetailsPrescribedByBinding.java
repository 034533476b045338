/*
 * Holds the views of item_state_prescription_details_prescribed_by along with a
 * PrescribedByItemState and a PrescriptionDetailViewModel. The views are a ChipGroup, a
 * SwitchMaterial, a nested PrescriptionDetailsItemBinding2, several label and divider views, and
 * prescriber and status text. inflate adds the default binding component and hands off to
 * ViewDataBinding.inflateInternal, which builds the tree and the concrete binding. That binding's
 * constructor fills every final view field, while the item state and view model arrive later
 * through the abstract setters or by direct field writes.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescribedByItemState;

public abstract class PrescriptionDetailsPrescribedByBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final View firstDivider;
    /**
     * firstLabel and headerTitle are typed as plain View while the other labels are TextViews, so
     * setting their text needs a cast.
     */
    @NonNull
    public final View firstLabel;
    @NonNull
    public final TextView fourthLabel;
    /**
     * A child binding for an included layout; the views inside it are reached through this object.
     */
    public final PrescriptionDetailsItemBinding2 header;
    @NonNull
    public final AppCompatTextView headerMessage;
    @NonNull
    public final View headerTitle;
    public PrescribedByItemState itemState;
    @NonNull
    public final TextView prescriber;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final AppCompatTextView status;
    @NonNull
    public final SwitchMaterial switchMaterial;
    @NonNull
    public final TextView thirdLabel;
    public PrescriptionDetailViewModel viewModel;

    @NonNull
    public static PrescriptionDetailsPrescribedByBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrescriptionDetailsPrescribedByBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PrescriptionDetailsPrescribedByBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_state_prescription_details_prescribed_by, viewGroup, z, obj);
    }

    /**
     * Arguments are positional and many share a type: chipGroup and headerMessage come first, then
     * firstDivider, headerTitle, header and firstLabel, then the four TextViews as secondLabel,
     * thirdLabel, fourthLabel and prescriber, and finally status and switchMaterial; reordering
     * same-typed arguments still compiles but binds the wrong views.
     */
    public PrescriptionDetailsPrescribedByBinding(Object obj, View view, int i, ChipGroup chipGroup, AppCompatTextView appCompatTextView, View view2, View view3, PrescriptionDetailsItemBinding2 prescriptionDetailsItemBinding2, View view4, TextView textView, TextView textView2, TextView textView3, TextView textView4, AppCompatTextView appCompatTextView2, SwitchMaterial switchMaterial) {
        super(obj, view, i);
        this.chipGroup = chipGroup;
        this.headerMessage = appCompatTextView;
        this.firstDivider = view2;
        this.headerTitle = view3;
        this.header = prescriptionDetailsItemBinding2;
        this.firstLabel = view4;
        this.secondLabel = textView;
        this.thirdLabel = textView2;
        this.fourthLabel = textView3;
        this.prescriber = textView4;
        this.status = appCompatTextView2;
        this.switchMaterial = switchMaterial;
    }

    public abstract void setItemState(@Nullable PrescribedByItemState prescribedByItemState);

    public abstract void setViewModel(@Nullable PrescriptionDetailViewModel prescriptionDetailViewModel);
}
