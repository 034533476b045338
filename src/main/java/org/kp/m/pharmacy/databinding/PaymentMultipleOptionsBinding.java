package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentMultiPaymentOptions;

/**
 * The row shown when multiple payment options are available. It has an icon, a label and a
 * nullable item state.
 */
public abstract class PaymentMultipleOptionsBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    public PaymentMultiPaymentOptions itemState;

    /**
     * The view arguments are positional: icon, then label.
     */
    public PaymentMultipleOptionsBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * This method receives 3 parameters.
     *
     * @param inflater     The LayoutInflater used to inflate the view.
     * @param parent       the parent view.
     * @param attachToRoot a boolean indicating if the view should be attached to the parent when inflated.
     * @return PaymentMultipleOptionsBinding object
     */
    @NonNull
    public static PaymentMultipleOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives 4 parameters.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param parent           the parent view.
     * @param attachToRoot     a boolean indicating if the view should be attached to the parent when inflated.
     * @param bindingComponent The bindings to use, or null to use the default.
     * @return PaymentMultipleOptionsBinding object.
     */
    @Deprecated
    @NonNull
    public static PaymentMultipleOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes item_payment_multiple_options_available binds to this class; otherwise
        // this throws ClassCastException.
        return (PaymentMultipleOptionsBinding) inflateInternal(inflater, R.layout.item_payment_multiple_options_available, parent
              , attachToRoot, bindingComponent);
    }


}
