/*
 * Abstract holder for the views of a pharmacy search result row: name, distance, address and
 * status texts and a divider, with the row's item state and the search view model kept in
 * mItemState and mViewModel. The static inflate methods create a binding by inflating the
 * item_pharmacy_locator_search layout, and the three-argument form passes the default data binding
 * component on to the four-argument form.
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
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel;
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.itemstate.PharmacySearchItem;

public abstract class PharmacySearchItemBinding extends ViewDataBinding {
    public final TextView mNameText;
    public final TextView mDistanceText;
    public final TextView mAddressText;
    public final TextView mStatusText;
    public final View mDivider;

    @NonNull
    public static PharmacySearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent supplies whatever component was set as the app-wide
        // default, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PharmacySearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when that layout's binding is this class or a subclass; root may be
        // null, and attachToRoot decides whether the inflated row is added to it.
        return (PharmacySearchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pharmacy_locator_search, root, attachToRoot, component);
    }

    public PharmacySearchViewModel mViewModel;

    public PharmacySearchItem mItemState;

    public PharmacySearchItemBinding(Object param1, View param2, int param3, TextView param4,
                                     TextView param5, TextView param6, TextView param7, View param8) {
        // param3 is the number of observed local fields; the views are stored by position as name,
        // distance, address, status and divider.
        super(param1, param2, param3);
        this.mNameText = param4;
        this.mDistanceText = param5;
        this.mAddressText = param6;
        this.mStatusText = param7;
        this.mDivider = param8;
    }
}
