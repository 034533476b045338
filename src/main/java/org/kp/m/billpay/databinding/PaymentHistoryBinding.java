/*
 * Abstract binding for the payment history screen. It exposes the toolbar, headings, list and
 * nested section bindings as final fields, each set once by the constructor. The view model is a
 * public field, and setViewModel is left to a subclass, which decides how the model reaches the
 * views.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;

public abstract class PaymentHistoryBinding extends ViewDataBinding {

    public final TextView titleTextView;

    /**
     * Several fields hold bindings of included layouts rather than views: this one, reviewSection,
     * emptyState, progressSection, progressIndicator and filterSection.
     */
    public final AboutPaymentHistoryBaseBinding toolbarLayout;

    public final AppBarLayout appBarLayout;

    public final TextView subtitleTextView;

    public final PaymentHistoryItemBinding reviewSection;

    public final AppCompatTextView sectionTitleTextView;

    public final Toolbar toolbar;

    public final PaymentHistoryHeaderBaseBinding emptyState;

    public final LoadingBinding progressSection;

    public final RecyclerView recyclerView;

    public final PaymentHistoryBaseBinding progressIndicator;

    public final PaymentHistoryHeaderBinding filterSection;

    /**
     * Not final and not set by the constructor, so it stays null unless something assigns it.
     */
    public MedicalPaymentHistoryViewModel viewModel;

    public PaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTextView, AboutPaymentHistoryBaseBinding toolbarLayout, AppBarLayout appBarLayout, TextView subtitleTextView, PaymentHistoryItemBinding reviewSection, AppCompatTextView sectionTitleTextView, Toolbar toolbar, PaymentHistoryHeaderBaseBinding emptyState, LoadingBinding progressSection, RecyclerView recyclerView, PaymentHistoryBaseBinding progressIndicator, PaymentHistoryHeaderBinding filterSection) {
        // Base setup runs first with the local field count the subclass passes in, and then the
        // fields are assigned in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.toolbarLayout = toolbarLayout;
        this.appBarLayout = appBarLayout;
        this.subtitleTextView = subtitleTextView;
        this.reviewSection = reviewSection;
        this.sectionTitleTextView = sectionTitleTextView;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.progressSection = progressSection;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.filterSection = filterSection;
    }

    public abstract void setViewModel(@Nullable MedicalPaymentHistoryViewModel viewModel);
}
