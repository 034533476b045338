/*
 * Abstract data binding for one pickup-type choice row in checkout: a container, title, radio
 * button, subtitle and divider, plus public itemState and viewModel fields. inflate builds it from
 * item_checkout_pharmacy_pickup_type_layout, and the three-argument form supplies
 * DataBindingUtil's default component.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PharmacyPickUpTypeItemState;

public abstract class CheckoutPickupTypeItemBinding extends ViewDataBinding {

    public final View containerView;

    public final TextView titleText;

    public final RadioButton radioButton;

    public final TextView subtitleText;

    public final View divider;

    /**
     * This class has no setters for these two fields, so they are assigned directly.
     */
    public PharmacyPickUpTypeItemState itemState;

    public CheckoutFlowViewModel viewModel;

    public CheckoutPickupTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View containerView, TextView titleText, RadioButton radioButton, TextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
        this.titleText = titleText;
        this.radioButton = radioButton;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    public static CheckoutPickupTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutPickupTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument is inferred from the return type, so the binding comes back without a
        // cast; attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_pharmacy_pickup_type_layout, root, attachToRoot, component);
    }
}
