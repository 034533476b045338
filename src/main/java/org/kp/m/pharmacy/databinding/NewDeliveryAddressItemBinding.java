/*
 * Abstract binding for the "new delivery address" row of the address list: it exposes the address
 * text and a divider, along with item-state and view-model slots set by a concrete subclass.
 * Instances come from the inflate overloads, both of which end in inflateInternal with the
 * new-address row layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.NewAddressItemState;

public abstract class NewDeliveryAddressItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final View divider;
    /**
     * Binding variables; write them through the setters so the subclass can rebind.
     */
    public NewAddressItemState itemState;
    public DeliveryAddressListViewModel viewModel;

    /**
     * The text view comes first and the divider second; a subclass must keep that order.
     */
    public NewDeliveryAddressItemBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView addressText, final View divider) {
        super(bindingComponent, view, localFieldCount);
        this.addressText = addressText;
        this.divider = divider;
    }

    @NonNull
    public static NewDeliveryAddressItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewDeliveryAddressItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // The cast depends on inflateInternal returning the binding generated for this layout.
        return (NewDeliveryAddressItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_new_delivery_address, viewGroup, attachToRoot, component);
    }

    /**
     * The subclass defines what these setters update.
     */
    public abstract void setItemState(@Nullable final NewAddressItemState itemState);

    public abstract void setViewModel(@Nullable final DeliveryAddressListViewModel viewModel);
}
