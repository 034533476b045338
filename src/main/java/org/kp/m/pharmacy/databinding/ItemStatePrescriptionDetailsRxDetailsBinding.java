/*
 * Holds the ten views of a prescription's detail block, mostly text views for drug and refill
 * details plus an action and a note, with item-state and view-model fields. Static inflate methods
 * create it from its layout; subclasses implement the two abstract setters.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemStatePrescriptionDetailsRxDetailsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView rxDetailsAction;

    @NonNull
    public final TextView rxDetailsDays;

    /**
     * rxDetailsContainer is a plain View, while rxDetailsLayout is the ConstraintLayout; both are
     * passed in separately.
     */
    @NonNull
    public final View rxDetailsContainer;

    @NonNull
    public final ConstraintLayout rxDetailsLayout;

    @NonNull
    public final TextView rxDetailsName;

    @NonNull
    public final TextView rxDetailsNote;

    @NonNull
    public final TextView rxDetailsPrescriber;

    @NonNull
    public final AppCompatTextView rxDetailsQuantity;

    @NonNull
    public final TextView rxDetailsRefills;

    @NonNull
    public final TextView rxDetailsStrength;

    public org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RxDetailItemState mItemState;

    public org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel mViewModel;

    /**
     * Arguments follow layout order: container, name, strength, quantity, days, inner layout,
     * refills, prescriber, action, note. Several share the TextView type, so a reordered call
     * would still compile. i is the observed-field count.
     */
    public ItemStatePrescriptionDetailsRxDetailsBinding(Object obj, View view, int i, View view2, TextView textView, TextView textView2, AppCompatTextView appCompatTextView, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, TextView textView5, AppCompatTextView appCompatTextView2, TextView textView6) {
        super(obj, view, i);
        this.rxDetailsContainer = view2;
        this.rxDetailsName = textView;
        this.rxDetailsStrength = textView2;
        this.rxDetailsQuantity = appCompatTextView;
        this.rxDetailsDays = textView3;
        this.rxDetailsLayout = constraintLayout;
        this.rxDetailsRefills = textView4;
        this.rxDetailsPrescriber = textView5;
        this.rxDetailsAction = appCompatTextView2;
        this.rxDetailsNote = textView6;
    }

    @NonNull
    public static ItemStatePrescriptionDetailsRxDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStatePrescriptionDetailsRxDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout's binding is of this type.
        return (ItemStatePrescriptionDetailsRxDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_state_prescription_details_rx_details, root, attachToRoot, component);
    }

    /**
     * Takes the same type as mItemState; setViewModel below takes the type of mViewModel.
     */
    public abstract void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.RxDetailItemState sVar);

    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel b0Var);
}
