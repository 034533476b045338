/*
 * Holds the checkbox of the pharmacy detail screen's default-pharmacy row and inflates that row's
 * layout. It also holds the item state and view model the row is bound to. Both are plain public
 * fields, so assigning them does not mark the binding dirty or request a rebind.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyDefaultSelectItemState;

public abstract class ItemStatePharmacyDetailDefaultPharmacyBinding extends ViewDataBinding {
    public final CheckBox defaultPharmacyCheckBox;
    /**
     * Plain assignment here schedules no binding pass; any view update has to be requested
     * separately.
     */
    public PharmacyDefaultSelectItemState itemState;
    public PharmacyDetailViewModel viewModel;
    public ItemStatePharmacyDetailDefaultPharmacyBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox defaultPharmacyCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultPharmacyCheckBox = defaultPharmacyCheckBox;
    }
    @NonNull
    public static ItemStatePharmacyDetailDefaultPharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component. The inflated row is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStatePharmacyDetailDefaultPharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the item_state_pharmacy_detail_default_pharmacy layout and
        // returns its binding typed as this class.
        return ViewDataBinding.<ItemStatePharmacyDetailDefaultPharmacyBinding>inflateInternal(inflater, R.layout.item_state_pharmacy_detail_default_pharmacy, root, attachToRoot, component);
    }
}
