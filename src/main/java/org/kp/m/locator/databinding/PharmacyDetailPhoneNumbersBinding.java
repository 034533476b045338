/*
 * Base binding for the pharmacy detail phone numbers item, holding its phone label text view and
 * two variables, a PharmacyDetailViewModel and a PharmacyPhoneNumbersItemState. Instances come
 * from inflate, which inflates item_state_pharmacy_detail_phone_numbers with either the default or
 * a given DataBindingComponent. getViewModel returns the value last stored by the subclass setter,
 * or null before one is set.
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
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyPhoneNumbersItemState;

public abstract class PharmacyDetailPhoneNumbersBinding extends ViewDataBinding {
    public final TextView phoneLabel;
    public PharmacyDetailViewModel viewModel;
    public PharmacyPhoneNumbersItemState viewState;

    public PharmacyDetailPhoneNumbersBinding(Object obj, View view, int i, TextView phoneLabel) {
        super(obj, view, i);
        this.phoneLabel = phoneLabel;
    }

    @NonNull
    public static PharmacyDetailPhoneNumbersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, so adapters resolve through the
        // globally set component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PharmacyDetailPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the binding class of item_state_pharmacy_detail_phone_numbers
        // is this type or a subclass.
        return (PharmacyDetailPhoneNumbersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_state_pharmacy_detail_phone_numbers, root, attachToRoot, component);
    }

    @Nullable
    public PharmacyDetailViewModel getViewModel() {
        return viewModel;
    }
}
