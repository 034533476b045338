/*
 * Abstract holder for the remaining-balance summary screen's views (app bar, toolbar, pay-bills
 * button, balance and label texts, schedule text, separator, container and a RecyclerView) plus
 * the RemainingBalanceViewModel bound to them. A subclass finds the views in the inflated layout,
 * passes them through this constructor in the declared order, and implements setViewModel to store
 * the model and request a rebind. Views are final and set once in the constructor; the view model
 * is not.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.billpay.viewmodel.RemainingBalanceViewModel;

public abstract class BillPaySummaryBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatButton payBillsButton;
    @NonNull
    public final TextView remainingBalanceTextView;
    @NonNull
    public final TextView balanceDueLabelView;
    @NonNull
    public final View remainingBalanceContainer;
    @NonNull
    public final RecyclerView remainingBalanceRecyclerView;
    @NonNull
    public final TextView scheduleTextView;
    @NonNull
    public final View remainingBalanceSeparator;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Set through setViewModel. BillPaySummaryBinding reads it both when binding and when the
     * pay-bills button is tapped, and checks it for null each time.
     */
    public RemainingBalanceViewModel viewModel;

    public BillPaySummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , AppCompatButton payBillsButton
            , TextView remainingBalanceTextView
            , TextView balanceDueLabelView
            , View remainingBalanceContainer
            , RecyclerView remainingBalanceRecyclerView
            , TextView scheduleTextView
            , View remainingBalanceSeparator
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.payBillsButton = payBillsButton;
        this.remainingBalanceTextView = remainingBalanceTextView;
        this.balanceDueLabelView = balanceDueLabelView;
        this.remainingBalanceContainer = remainingBalanceContainer;
        this.remainingBalanceRecyclerView = remainingBalanceRecyclerView;
        this.scheduleTextView = scheduleTextView;
        this.remainingBalanceSeparator = remainingBalanceSeparator;
        this.toolbar = toolbar;
    }

    /**
     * An implementation must accept null; BillPaySummaryBinding then sets both balance texts to
     * null.
     */
    public abstract void setViewModel(@Nullable RemainingBalanceViewModel viewModel);
}
