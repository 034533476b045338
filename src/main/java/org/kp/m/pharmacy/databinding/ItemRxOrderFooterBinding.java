/*
 * Holds the footer text view of a prescription order card, along with public fields for its item
 * state and view model. The static inflate methods build it from its layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public abstract class ItemRxOrderFooterBinding extends ViewDataBinding {
    public final AppCompatTextView footerText;
    /**
     * Public and settable by any caller. No setter or rebind is tied to these fields here, so
     * writing them does not by itself refresh footerText.
     */
    public org.kp.m.pharmacy.findByRx.viewmodel.itemstate.RxOrderFooterCardItemState itemState;
    public org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel viewModel;

    public ItemRxOrderFooterBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.footerText = appCompatTextView;
    }

    @NonNull
    public static ItemRxOrderFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRxOrderFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemRxOrderFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rx_order_footer, viewGroup, z, obj);
    }
}
