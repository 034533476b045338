/*
 * Abstract binding for a payment summary card layout. Two CardViews, a content ConstraintLayout,
 * several icons, text views and an action button become final fields in the constructor. A public
 * bill-pay view model field waits for a subclass's setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public abstract class PaymentSummaryCardBinding extends ViewDataBinding {

    public final View dividerView;

    public final ImageView iconImageView;

    public final TextView titleTextView;

    public final ImageView arrowIcon;

    /**
     * One of two CardView fields; secondaryCardView is the other, and the subclass passes in both.
     */
    public final CardView cardView;

    public final TextView amountTextView;

    public final ConstraintLayout contentLayout;

    public final TextView subtitleTextView;

    public final ImageView statusIcon;

    public final CardView secondaryCardView;

    public final TextView actionLabel;

    public final ImageView chevronIcon;

    public final AppCompatButton actionButton;

    /**
     * Mutable and not set by the constructor, so it is null until something assigns it.
     */
    public MyChartBillPayViewModel viewModel;

    public PaymentSummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, ImageView iconImageView, TextView titleTextView, ImageView arrowIcon, CardView cardView, TextView amountTextView, ConstraintLayout contentLayout, TextView subtitleTextView, ImageView statusIcon, CardView secondaryCardView, TextView actionLabel, ImageView chevronIcon, AppCompatButton actionButton) {
        // The base ViewDataBinding setup must run before the fields are set, because Java requires
        // the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.arrowIcon = arrowIcon;
        this.cardView = cardView;
        this.amountTextView = amountTextView;
        this.contentLayout = contentLayout;
        this.subtitleTextView = subtitleTextView;
        this.statusIcon = statusIcon;
        this.secondaryCardView = secondaryCardView;
        this.actionLabel = actionLabel;
        this.chevronIcon = chevronIcon;
        this.actionButton = actionButton;
    }

    /**
     * Abstract, so how the model reaches the card's views is decided in the subclass.
     */
    public abstract void setViewModel(@Nullable MyChartBillPayViewModel viewModel);
}
