/*
 * Abstract holder for a payment-history item's views: a content guideline, header and item
 * separators, amount, date, status and description texts, and left and right icons. It also holds
 * the MedicalPaymentHistoryViewModel bound to them. A subclass finds these views in its layout,
 * passes them through this constructor in the declared order, and implements setViewModel to store
 * the model and schedule a rebind.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;

public abstract class PaymentHistoryBaseBinding extends ViewDataBinding {

    @NonNull
    public final Guideline contentGuideline;
    @NonNull
    public final View headerSeparator;
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final View itemSeparator;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final ImageView leftIconImageView;
    @NonNull
    public final ImageView rightIconImageView;

    /**
     * Unlike the view fields, this one is mutable and may be null until setViewModel runs.
     */
    public MedicalPaymentHistoryViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
     * register; the views are stored once here and never replaced.
     */
    public PaymentHistoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline contentGuideline
            , View headerSeparator
            , TextView amountTextView
            , TextView dateTextView
            , View itemSeparator
            , TextView statusTextView
            , TextView descriptionTextView
            , ImageView leftIconImageView
            , ImageView rightIconImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGuideline = contentGuideline;
        this.headerSeparator = headerSeparator;
        this.amountTextView = amountTextView;
        this.dateTextView = dateTextView;
        this.itemSeparator = itemSeparator;
        this.statusTextView = statusTextView;
        this.descriptionTextView = descriptionTextView;
        this.leftIconImageView = leftIconImageView;
        this.rightIconImageView = rightIconImageView;
    }

    public abstract void setViewModel(@Nullable MedicalPaymentHistoryViewModel viewModel);
}
