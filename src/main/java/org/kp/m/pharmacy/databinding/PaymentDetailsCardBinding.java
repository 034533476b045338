/*
 * Binds a payment card summary: icon, number, expiry, holder, brand icon, message and a layout
 * barrier. It holds one payment details item state and no view model. Callers get it from the
 * inflate overloads, which inflate item_payment_details_card, and assign itemState directly
 * because no setter is declared here.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentDetailsItemState;

public abstract class PaymentDetailsCardBinding extends ViewDataBinding {
    /**
     * A constraint barrier, held so code can reach it, though it draws nothing itself.
     */
    public final Barrier cardBarrier;
    public final ImageView cardIcon;
    public final TextView cardNumberText;
    public final TextView cardExpiryText;
    public final TextView cardHolderText;
    public final AppCompatImageView cardBrandIcon;
    public final TextView cardMessageText;
    /**
     * Public and unset by the constructor, so it reads null until assigned.
     */
    public PaymentDetailsItemState itemState;

    /**
     * Four of the seven views are plain TextView, and their position in the argument list decides
     * which field each lands in.
     */
    public PaymentDetailsCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier cardBarrier, ImageView cardIcon, TextView cardNumberText, TextView cardExpiryText, TextView cardHolderText, AppCompatImageView cardBrandIcon, TextView cardMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBarrier = cardBarrier;
        this.cardIcon = cardIcon;
        this.cardNumberText = cardNumberText;
        this.cardExpiryText = cardExpiryText;
        this.cardHolderText = cardHolderText;
        this.cardBrandIcon = cardBrandIcon;
        this.cardMessageText = cardMessageText;

    }

    /**
     * Supplies DataBindingUtil's default component on the caller's behalf.
     */
    @NonNull
    public static PaymentDetailsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentDetailsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_payment_details_card. With attachToRoot false, root only provides layout
        // parameters.
        return ViewDataBinding.<PaymentDetailsCardBinding>inflateInternal(inflater, R.layout.item_payment_details_card, root, attachToRoot, component);
    }

}
