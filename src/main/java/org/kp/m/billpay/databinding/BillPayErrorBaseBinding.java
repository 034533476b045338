/*
 * Abstract holder for an error screen's views (a description text, an image, the container and a
 * refresh button) plus the MyChartBillPayViewModel they are bound to. A subclass finds these views
 * in its layout, passes them through this constructor in the declared order, and implements
 * setViewModel to store the model and schedule a rebind.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public abstract class BillPayErrorBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView errorDescriptionTextView;
    @NonNull
    public final ImageView medicalBillErrorImageView;
    @NonNull
    public final ConstraintLayout errorContainer;
    @NonNull
    public final AppCompatButton refreshButton;

    /**
     * Unlike the views, this is mutable: setViewModel replaces it, and BillPayErrorBinding reads
     * it when the button is tapped, so it may still be null then.
     */
    public MyChartBillPayViewModel viewModel;

    public BillPayErrorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView errorDescriptionTextView
            , ImageView medicalBillErrorImageView
            , ConstraintLayout errorContainer
            , AppCompatButton refreshButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorDescriptionTextView = errorDescriptionTextView;
        this.medicalBillErrorImageView = medicalBillErrorImageView;
        this.errorContainer = errorContainer;
        this.refreshButton = refreshButton;
    }

    public abstract void setViewModel(@Nullable MyChartBillPayViewModel viewModel);
}
