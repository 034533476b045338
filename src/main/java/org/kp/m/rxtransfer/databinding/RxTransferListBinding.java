/*
 * Declares typed references for the prescription transfer list layout: a divider, an included
 * alert binding, the prescription RecyclerView and a footer text view. It has no variables and
 * only exposes these views to callers.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RxTransferListBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;

    /**
     * This is the binding of an included layout, and the constructor fills it from the parameter
     * named transferAttentionInclude.
     */
    @NonNull
    public final AbstractRxAlertBinding invalidCharacterCounterLayout;

    @NonNull
    public final RecyclerView prescriptionListView;

    @NonNull
    public final TextView footerTextView;

    /**
     * Stores each reference as given, with no lookup or checks.
     */
    public RxTransferListBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, AbstractRxAlertBinding transferAttentionInclude, RecyclerView prescriptionListView, TextView footerTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.invalidCharacterCounterLayout = transferAttentionInclude;
        this.prescriptionListView = prescriptionListView;
        this.footerTextView = footerTextView;
    }

}
