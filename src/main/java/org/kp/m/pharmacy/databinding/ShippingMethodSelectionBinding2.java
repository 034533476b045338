/*
 * Abstract data-binding holder for one shipping-method choice in checkout: a name, a description,
 * a radio button and top and bottom dividers, plus public slots for the mail-order selection item
 * state and the checkout view model. The one-argument inflate delegates to the two-argument form
 * with the default binding component, and that form inflates the selection layout without a
 * parent.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MailOrderSelectionItemState;

public abstract class ShippingMethodSelectionBinding2 extends ViewDataBinding {
    public final View topDivider;
    public final TextView methodName;
    public final RadioButton radioButton;
    public final TextView methodDescription;
    public final View bottomDivider;
    public MailOrderSelectionItemState itemState;
    public CheckoutFlowViewModel viewModel;

    /**
     * Takes views the caller has already found; the base constructor must run before the fields
     * are assigned.
     */
    public ShippingMethodSelectionBinding2(Object bindingComponent, View root, int localFieldCount, View topDivider
              , TextView methodName, RadioButton radioButton, TextView methodDescription, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.methodName = methodName;
        this.radioButton = radioButton;
        this.methodDescription = methodDescription;
        this.bottomDivider = bottomDivider;
    }

    /**
     * This method receives 1 parameter.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return ShippingMethodSelectionBinding2 object
     */
    @NonNull
    public static ShippingMethodSelectionBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives 2 parameters.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param bindingComponent The bindings to use, or null to use the default.
     * @return ShippingMethodSelectionBinding2 object.
     */
    @Deprecated
    @NonNull
    public static ShippingMethodSelectionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached and its layout
        // params are not resolved against any parent; the caller must add it to a view hierarchy
        // itself.
        return (ShippingMethodSelectionBinding2) inflateInternal(inflater, R.layout.item_checkout_shipping_method_selection_layout, null, false, bindingComponent);
    }

    /**
     * Returns whatever the public viewModel field holds, which stays null until something assigns
     * it.
     */
    @Nullable
    public CheckoutFlowViewModel getViewModel() {
        return viewModel;
    }


}
