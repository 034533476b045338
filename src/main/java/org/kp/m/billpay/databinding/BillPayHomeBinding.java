/*
 * Declares typed references to the views of a bill-pay home layout: a header view, an icon, title,
 * subtitle and total texts, and a RecyclerView for items, all fixed at construction. Subclasses
 * decide how a MyChartBillPayViewModel passed to setViewModel reaches those views.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public abstract class BillPayHomeBinding extends ViewDataBinding {

    /**
     * Public and mutable; nothing in this class assigns it.
     */
    public MyChartBillPayViewModel viewModel;

    @NonNull
    public final View headerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView totalAmountView;

    @NonNull
    public final TextView totalTitleView;

    /**
     * Views must be passed in this parameter order, which differs from the field order; obj and
     * localFieldCount go straight to ViewDataBinding.
     */
    public BillPayHomeBinding(Object obj, View view, int localFieldCount, View headerView, TextView titleView, TextView subtitleView, TextView totalAmountView, ImageView iconView, TextView totalTitleView, RecyclerView itemsList) {
        super(obj, view, localFieldCount);
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.totalAmountView = totalAmountView;
        this.iconView = iconView;
        this.totalTitleView = totalTitleView;
        this.itemsList = itemsList;
    }

    public abstract void setViewModel(@Nullable MyChartBillPayViewModel myChartBillPayViewModel);
}
