/*
 * Holds the two views of the auto-refill payment header row, a header text and a divider, and
 * inflates that row's layout. The three-argument inflate passes the default binding component to
 * the four-argument one. That one hands the layout resource to ViewDataBinding.inflateInternal,
 * which returns the binding instance for the inflated views.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PaymentTitleItemState;

public abstract class AutoRefillPaymentHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final View divider;
    /**
     * Plain public field with no setter in this class, so assigning it does not by itself request
     * a rebind of the views.
     */
    public PaymentTitleItemState itemState;

    public AutoRefillPaymentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatTextView headerText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.divider = divider;
    }

    @NonNull
    public static AutoRefillPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result depends on the binding component that DataBindingUtil has registered as the
        // default at the time of the call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AutoRefillPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AutoRefillPaymentHeaderBinding>inflateInternal(inflater, R.layout.item_auto_refill_payment_header, root, attachToRoot, component);
    }
}
