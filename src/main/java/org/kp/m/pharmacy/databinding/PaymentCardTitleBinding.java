/*
 * Binds a payment card title row that holds a title text view, a divider and the item state it is
 * drawn from. It offers the same pair of inflate overloads as the other row bindings, but no
 * setter for the state.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentCardTitleItemState;

public abstract class PaymentCardTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final View dividerView;
    /**
     * Item state for the row; no method in this class assigns it.
     */
    public PaymentCardTitleItemState itemState;

    public PaymentCardTitleBinding(Object obj, View view, int i, TextView textView, View view2) {
        super(obj, view, i);
        this.titleTextView = textView;
        this.dividerView = view2;
    }

    @NonNull
    public static PaymentCardTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentCardTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates item_payment_card_title and casts the result; the z flag decides whether the
        // row is attached to viewGroup.
        return (PaymentCardTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_payment_card_title, viewGroup, z, obj);
    }
}
