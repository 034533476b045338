/*
 * Holds the nine text views of a payment-info row as public final fields, so the binding that
 * extends this class, and any code using it, can reach them without looking views up. The
 * constructor hands the binding component, the root view and the count of observed local fields to
 * ViewDataBinding, then stores each view. Each field is set once and never reassigned.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the order details payment-info row (item_order_details_payment_info), written from the
 * binding that extends it: the nine text views it reads, in the order its constructor passes them.
 */
public abstract class PaymentInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView cardTypeTextview;
    @NonNull
    public final TextView detailTextView;
    @NonNull
    public final TextView optionalDetailTextView;
    @NonNull
    public final TextView optionalNoteTextView;
    @NonNull
    public final TextView secondaryDetailTextView;
    @NonNull
    public final TextView secondaryNoteTextView;
    @NonNull
    public final TextView secondaryTitleTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView titleTextView;

    /**
     * Argument order matters: the nine TextViews are assigned by position, so a caller that passes
     * them in another order binds text to the wrong view with no type error, since all of them
     * share one type.
     */
    public PaymentInfoBindingBase(Object bindingComponent, View root, int localFieldCount, TextView cardTypeTextview,
            TextView detailTextView, TextView optionalDetailTextView, TextView optionalNoteTextView,
            TextView secondaryDetailTextView, TextView secondaryNoteTextView, TextView secondaryTitleTextView,
            TextView subtitleTextView, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.cardTypeTextview = cardTypeTextview;
        this.detailTextView = detailTextView;
        this.optionalDetailTextView = optionalDetailTextView;
        this.optionalNoteTextView = optionalNoteTextView;
        this.secondaryDetailTextView = secondaryDetailTextView;
        this.secondaryNoteTextView = secondaryNoteTextView;
        this.secondaryTitleTextView = secondaryTitleTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }
}
