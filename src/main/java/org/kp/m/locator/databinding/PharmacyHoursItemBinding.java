/*
 * Holds the title and value text views of one pharmacy hours row, together with a
 * PharmacyHoursItemState and a PharmacyDetailViewModel. The static inflate methods create it from
 * the item_state_pharmacy_detail_pharmacy_hours layout.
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
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyHoursItemState;

public abstract class PharmacyHoursItemBinding extends ViewDataBinding {
    
    public final TextView hoursTitle;
    public PharmacyHoursItemState mPharmacyHoursState;
    public final TextView hoursValue;
    public PharmacyDetailViewModel mPharmacyDetailViewModel;
    
    public PharmacyHoursItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView hoursTitle
        , TextView hoursValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hoursTitle = hoursTitle;
        this.hoursValue = hoursValue;
    }

    @NonNull 
    
    public static PharmacyHoursItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull 
    
    public static PharmacyHoursItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout into root, attaching it only when attachToRoot
        // is true, and returns that layout's binding cast to this type.
        return (PharmacyHoursItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_state_pharmacy_detail_pharmacy_hours, root, attachToRoot, bindingComponent);
    }
}
