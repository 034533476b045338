/*
 * Declares the binding type for the region selection list item layout. It exposes the row's
 * checked text view and a field for its InterstitialRegion item. It can be inflated from that
 * layout through ViewDataBinding.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;
import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion;

public abstract class ItemPayBillsRegionSelectBinding extends ViewDataBinding {
    public final AppCompatCheckedTextView regionCheckedText;
    /**
     * A plain public field that the class itself never reads; the abstract class declares no
     * setter for it.
     */
    public InterstitialRegion interstitialRegion;

    public ItemPayBillsRegionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              AppCompatCheckedTextView regionCheckedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regionCheckedText = regionCheckedText;
    }

    @NonNull
    public static ItemPayBillsRegionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPayBillsRegionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the list item layout resource and returns the binding attached to its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_pay_bills_region_select, root, attachToRoot, component);
    }

}
