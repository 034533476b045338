/*
 * Binds an order-details row that holds a single track button. The row is inflated from
 * item_order_details_rx_tracking. The short inflate passes the default binding component to the
 * longer one. A RxTrackingItemState and an OrderDetailsViewModel are kept in public fields, and
 * this class declares no setters for them.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxTrackingItemState;

public abstract class ItemOrderDetailsRxTrackingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton trackButton;

    /**
     * No setter is declared in this class for either variable; callers assign these fields
     * directly.
     */
    public RxTrackingItemState itemState;

    public OrderDetailsViewModel viewModel;

    public ItemOrderDetailsRxTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton trackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackButton = trackButton;
    }

    @NonNull
    public static ItemOrderDetailsRxTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller adds the returned root view to its container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderDetailsRxTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this class is the binding type mapped to
        // R.layout.item_order_details_rx_tracking.
        return (ItemOrderDetailsRxTrackingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_details_rx_tracking, root, attachToRoot, component);
    }
}
