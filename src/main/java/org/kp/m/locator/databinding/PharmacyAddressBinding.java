/*
 * Base binding for the pharmacy detail address row. It exposes the address text view plus two
 * bindable variables, the row's item state and the detail view model. Its inflate methods build
 * the row inside an optional parent. A concrete subclass fills the text view through the
 * constructor and reacts when the variables are set.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyAddressItemState;

public abstract class PharmacyAddressBinding extends ViewDataBinding {
    public final TextView pharmacyAddressText;
    /**
     * Holds the item state last set through the subclass setter; it may be null.
     */
    public PharmacyAddressItemState viewState;
    public PharmacyDetailViewModel viewModel;

    public PharmacyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView pharmacyAddressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pharmacyAddressText = pharmacyAddressText;
    }

    @NonNull
    public static PharmacyAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PharmacyAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object component) {
        // When attachToRoot is true the inflated row is added to root. With a null root, no layout
        // params are taken from a parent.
        return (PharmacyAddressBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_state_pharmacy_detail_pharmacy_address, root,
                attachToRoot, component);
    }
}
