/*
 * Binds a checkout payment row for a health payment account: a title, an amount, a description, a
 * divider and an action text. The one-argument inflate passes the default component to the
 * two-argument form. That form inflates item_checkout_payment_hpa with no parent. The item state
 * is held in a public field with no setter in this class.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.HealthPaymentAccountItemState;

public abstract class ItemCheckoutPaymentHpaBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView actionText;

    /**
     * No setter is declared in this class; callers assign the field directly.
     */
    public HealthPaymentAccountItemState itemState;

    public ItemCheckoutPaymentHpaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView amountText, TextView descriptionText, View divider, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.actionText = actionText;
    }

    @NonNull
    public static ItemCheckoutPaymentHpaBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent, so a caller that needs layout parameters from a container must add the
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckoutPaymentHpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the root view gets no layout parameters from a
        // parent until it is added to one.
        return (ItemCheckoutPaymentHpaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_payment_hpa, null, false, component);
    }
}
