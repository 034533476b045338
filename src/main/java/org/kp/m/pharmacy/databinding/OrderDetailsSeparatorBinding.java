/*
 * Abstract binding for a plain order-details separator row that exposes no views or variables and
 * exists only so the row can be inflated through data binding.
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

public abstract class OrderDetailsSeparatorBinding extends ViewDataBinding {
    /**
     * localFieldCount is passed unchanged to the parent.
     */
    public OrderDetailsSeparatorBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @NonNull
    public static OrderDetailsSeparatorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderDetailsSeparatorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates the separator layout; with attachToRoot false the caller must add the returned
        // root view itself.
        return (OrderDetailsSeparatorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_details_separator, viewGroup, attachToRoot, component);
    }
}
