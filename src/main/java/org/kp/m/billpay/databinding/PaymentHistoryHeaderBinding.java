/*
 * Declares the title and subtitle text views of a payment history header and leaves setViewModel
 * abstract, so a subclass decides how a MedicalPaymentHistoryViewModel reaches them.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;

public abstract class PaymentHistoryHeaderBinding extends ViewDataBinding {

    /**
     * Public, mutable and never assigned in this class.
     */
    public MedicalPaymentHistoryViewModel viewModel;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Subtitle comes before title in the parameter list.
     */
    public PaymentHistoryHeaderBinding(Object obj, View view, int localFieldCount, TextView subtitleView, TextView titleView) {
        super(obj, view, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable MedicalPaymentHistoryViewModel medicalPaymentHistoryViewModel);
}
