/*
 * Holds the single text view of an order-details prescription status row and a public field for
 * its item state. The static inflate methods create it from its layout.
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

public abstract class ItemOrderDetailsRxStatusBinding extends ViewDataBinding {
    public org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxStatusItemState itemState;
    public final AppCompatTextView rxStatusText;

    public ItemOrderDetailsRxStatusBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.rxStatusText = appCompatTextView;
    }

    @NonNull
    public static ItemOrderDetailsRxStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates to the four-argument overload with the default binding component taken from
        // DataBindingUtil.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderDetailsRxStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast assumes the layout inflates to this binding type; a different binding there
        // would fail here with a ClassCastException.
        return (ItemOrderDetailsRxStatusBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_details_rx_status, viewGroup, z, obj);
    }
}
