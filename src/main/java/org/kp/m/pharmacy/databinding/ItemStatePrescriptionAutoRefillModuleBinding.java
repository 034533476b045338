/*
 * Holds the eleven views of a prescription-details auto-refill module, from its container and
 * switch down to a footer, together with item-state and view-model fields. Static inflate methods
 * build the binding from its layout, and subclasses supply the two abstract setters that accept
 * new state.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;


public abstract class ItemStatePrescriptionAutoRefillModuleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView autoRefillDate;

    @NonNull
    public final AppCompatTextView autoRefillDescription;

    @NonNull
    public final View autoRefillDivider;

    @NonNull
    public final Button autoRefillButton;

    /**
     * Typed as View, not a layout class, so only View methods are available on it.
     */
    @NonNull
    public final View autoRefillContainer;

    @NonNull
    public final TextView autoRefillFooter;

    @NonNull
    public final View autoRefillFooterDivider;

    @NonNull
    public final TextView autoRefillNote;

    @NonNull
    public final SwitchMaterial autoRefillSwitch;

    @NonNull
    public final TextView autoRefillStatus;

    @NonNull
    public final TextView autoRefillTitle;

    public org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusItemState mItemState;

    public org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel mViewModel;

    /**
     * Views arrive in layout order rather than declaration order: container, switch, title,
     * description, divider, status, date, note, button, footer divider, footer. Swapping two
     * arguments of the same type would still compile and bind the wrong view.
     */
    public ItemStatePrescriptionAutoRefillModuleBinding(Object obj, View view, int i, View view2, SwitchMaterial switchMaterial, TextView textView, AppCompatTextView appCompatTextView, View view3, TextView textView2, AppCompatTextView appCompatTextView2, TextView textView3, Button button, View view4, TextView textView4) {
        super(obj, view, i);
        this.autoRefillContainer = view2;
        this.autoRefillSwitch = switchMaterial;
        this.autoRefillTitle = textView;
        this.autoRefillDescription = appCompatTextView;
        this.autoRefillDivider = view3;
        this.autoRefillStatus = textView2;
        this.autoRefillDate = appCompatTextView2;
        this.autoRefillNote = textView3;
        this.autoRefillButton = button;
        this.autoRefillFooterDivider = view4;
        this.autoRefillFooter = textView4;
    }

    @NonNull
    public static ItemStatePrescriptionAutoRefillModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStatePrescriptionAutoRefillModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the binding built for item_state_prescription_auto_refill_module to be
        // of this type.
        return (ItemStatePrescriptionAutoRefillModuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_state_prescription_auto_refill_module, root, attachToRoot, component);
    }

    /**
     * The setters take the state types that mItemState and mViewModel declare.
     */
    public abstract void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusItemState jVar);

    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel b0Var);
}
