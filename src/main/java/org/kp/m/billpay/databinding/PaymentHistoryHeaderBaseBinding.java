/*
 * Declares the icon and title views of a payment-history header, plus a nullable view-model slot
 * that subclasses fill through setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;

public abstract class PaymentHistoryHeaderBaseBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public MedicalPaymentHistoryViewModel mViewModel;

    public PaymentHistoryHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * Abstract; the annotation allows null, and storing the model in mViewModel is left to the
     * subclass.
     */
    public abstract void setViewModel(
            @Nullable
            MedicalPaymentHistoryViewModel viewModel);
}
