/*
 * Abstract binding for the prescription header row of the confirmation list. It carries a
 * PrescriptionHeaderItemState and no view fields, and its inflate methods create it from the item
 * layout with the default or a given binding component.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.PrescriptionHeaderItemState;

public abstract class PrescriptionHeaderBinding extends ViewDataBinding {
    /**
     * Starts null, and nothing in this class writes it.
     */
    public PrescriptionHeaderItemState mItemState;

    public PrescriptionHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static PrescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so it behaves like the four-argument
        // form for callers that have none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflated view is attached to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rx_confirmation_prescription_header, root, attachToRoot, bindingComponent);
    }
}
