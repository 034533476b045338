/*
 * Declares the binding for the mail-order amount options item layout: two text views, plus view
 * model and item state slots that subclasses fill through the abstract setters. Callers obtain an
 * instance through inflate, which inflates the layout and casts the binding created for it to this
 * type.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;

public abstract class AmountOptionsMailOrderBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView descriptionView;


    public PrescriptionDetailViewModel viewModel;

    public org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsMailOrderItemState itemState;

    public AmountOptionsMailOrderBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, TextView titleView, final TextView amountOptionsSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        // The view passed as amountOptionsSubtitle is exposed under the name descriptionView.
        this.descriptionView = amountOptionsSubtitle;
    }

    public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);

    public abstract void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsMailOrderItemState itemState);


    @NonNull
    public static AmountOptionsMailOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmountOptionsMailOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        // The cast holds only if the layout is bound by a subclass of this type; otherwise a
        // ClassCastException is thrown here.
        return (AmountOptionsMailOrderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_state_prescription_details_amount_options_mail_order, root, attachToRoot, component);
    }


}
