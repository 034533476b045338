/*
 * Abstract data binding for the view at the bottom of the delivery address list, with one
 * container view and an AddressBottomViewItemState. It is created through inflate from
 * item_delivery_address_bottom_view, and the state is supplied through the abstract setItemState.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressBottomViewItemState;

public abstract class DeliveryAddressBottomViewBinding extends ViewDataBinding {

    public final View containerView;

    public AddressBottomViewItemState itemState;

    public DeliveryAddressBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View containerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
    }

    /**
     * Accepts null; what a null state shows depends on the concrete subclass and the layout's
     * expressions.
     */
    public abstract void setItemState(@Nullable AddressBottomViewItemState addressBottomViewItemState);

    @NonNull
    public static DeliveryAddressBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeliveryAddressBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_delivery_address_bottom_view, root, attachToRoot, component);
    }
}
