/*
 * Abstract binding for a payment history filter layout. Icons, text views, two editable inputs,
 * two dividers and a guideline become final fields that the constructor fills once, next to a
 * public view model field. Binding the model to the views is left to the subclass through
 * setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel;

public abstract class PaymentHistoryFilterBinding2 extends ViewDataBinding {

    public final ImageView backIcon;

    public final TextView headerTextView;

    /**
     * A ConstraintLayout Guideline, kept as a field even though it does not draw and only serves
     * to position other views.
     */
    public final Guideline guideline;

    public final TextView labelTextView;

    public final ImageView startIcon;

    public final View dividerView;

    /**
     * One of two AppCompatEditText inputs; endInput is the other.
     */
    public final AppCompatEditText startInput;

    public final ImageView endIcon;

    public final TextView valueTextView;

    public final TextView subtitleTextView;

    public final TextView errorTextView;

    public final View endDivider;

    public final AppCompatEditText endInput;

    public final ImageView clearIcon;

    public final TextView hintTextView;

    public final TextView captionTextView;

    public final TextView footerTextView;

    /**
     * Public and mutable, unlike the view fields; nothing here assigns it, so it starts as null.
     */
    public PaymentHistoryViewModel viewModel;

    public PaymentHistoryFilterBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, TextView headerTextView, Guideline guideline, TextView labelTextView, ImageView startIcon, View dividerView, AppCompatEditText startInput, ImageView endIcon, TextView valueTextView, TextView subtitleTextView, TextView errorTextView, View endDivider, AppCompatEditText endInput, ImageView clearIcon, TextView hintTextView, TextView captionTextView, TextView footerTextView) {
        // The local field count comes from the subclass and tells the base how many observable
        // fields it may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.headerTextView = headerTextView;
        this.guideline = guideline;
        this.labelTextView = labelTextView;
        this.startIcon = startIcon;
        this.dividerView = dividerView;
        this.startInput = startInput;
        this.endIcon = endIcon;
        this.valueTextView = valueTextView;
        this.subtitleTextView = subtitleTextView;
        this.errorTextView = errorTextView;
        this.endDivider = endDivider;
        this.endInput = endInput;
        this.clearIcon = clearIcon;
        this.hintTextView = hintTextView;
        this.captionTextView = captionTextView;
        this.footerTextView = footerTextView;
    }

    /**
     * Each subclass decides how a PaymentHistoryViewModel is stored and bound; the argument may be
     * null.
     */
    public abstract void setViewModel(@Nullable PaymentHistoryViewModel viewModel);
}
