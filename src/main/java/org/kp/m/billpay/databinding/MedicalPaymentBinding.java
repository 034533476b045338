/*
 * Keeps references to a get-more-info panel's contact button, description text and header text,
 * and the nullable GetMoreInfoViewModel behind them. The three views are fixed at construction.
 * Assigning the model is left to the abstract setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.paymenthistory.viewmodel.GetMoreInfoViewModel;

public abstract class MedicalPaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView contactButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView headerText;

    @Nullable
    public GetMoreInfoViewModel mViewModel;

    /**
     * contactButton, descriptionText and headerText are all TextViews, so their order here must
     * match the caller's.
     */
    public MedicalPaymentBinding(Object bindingComponent, View root, int localFieldCount, TextView contactButton, TextView descriptionText, TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.contactButton = contactButton;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
    }

    public abstract void setViewModel(@Nullable GetMoreInfoViewModel viewModel);
}
