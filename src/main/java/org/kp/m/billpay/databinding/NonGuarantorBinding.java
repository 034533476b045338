/*
 * Keeps the views of a non-guarantor notice (action, body and header texts inside a RelativeLayout
 * container) and the nullable MyChartBillPayViewModel they are bound to. The constructor fixes the
 * four view references. Assigning the model is left to the abstract setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public abstract class NonGuarantorBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final RelativeLayout contactUsContainer;
    @NonNull
    public final TextView headerText;

    @Nullable
    public MyChartBillPayViewModel mViewModel;

    /**
     * Three of these parameters are TextViews (actionText, bodyText and headerText), so a swapped
     * argument compiles and binds the wrong view.
     */
    public NonGuarantorBinding(Object bindingComponent, View root, int localFieldCount, TextView actionText, TextView bodyText, RelativeLayout contactUsContainer, TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.bodyText = bodyText;
        this.contactUsContainer = contactUsContainer;
        this.headerText = headerText;
    }

    public abstract void setViewModel(@Nullable MyChartBillPayViewModel viewModel);
}
