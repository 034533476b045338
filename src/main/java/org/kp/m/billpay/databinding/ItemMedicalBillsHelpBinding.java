/*
 * Declares the views and variable fields for one row of the medical-bills-help list, inflated from
 * R.layout.item_medical_bills_help, and leaves the binding logic to a concrete subclass. Each row
 * holds both its own item state and the screen-wide view model.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpItemState;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel;

public abstract class ItemMedicalBillsHelpBinding extends ViewDataBinding  {

    public final ConstraintLayout rootLayout;
    public final ImageView itemIconImageView;
    public final TextView descriptionTextView;

    /**
     * Data for this row only; viewModel below is the screen-wide model held alongside it.
     */
    public MedicalBillsHelpItemState itemViewModel;
    public MedicalBillsHelpViewModel viewModel;

    @NonNull
    public static ItemMedicalBillsHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMedicalBillsHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the binding class registered for that layout is a subtype of
        // this one.
        return (ItemMedicalBillsHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_medical_bills_help, root, attachToRoot, component);
    }

    public ItemMedicalBillsHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, ImageView itemIconImageView, TextView descriptionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemIconImageView = itemIconImageView;
        this.descriptionTextView = descriptionTextView;
    }
}
