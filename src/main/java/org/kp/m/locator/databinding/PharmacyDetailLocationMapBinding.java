/*
 * Abstract binding for the pharmacy detail map item. It exposes the container that hosts the map
 * fragment and two variables, the item state and the detail view model; the subclass uses these to
 * set the container's content description. inflate creates the
 * item_new_pharmacy_detail_location_map layout.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import org.kp.m.locator.R;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.ItemStateLocationMap;

/**
 * databinding class for layout map
 */
public abstract class PharmacyDetailLocationMapBinding extends ViewDataBinding {

    public final FragmentContainerView mapFragment;
    /**
     * Set through the subclass setter and may be null; supplies the map container's accessibility
     * text.
     */
    public ItemStateLocationMap viewState;
    public PharmacyDetailViewModel viewModel;

    public PharmacyDetailLocationMapBinding(Object obj, View view, int dataBindingComponent, FragmentContainerView fragmentContainerView) {
        super(obj, view, dataBindingComponent);
        this.mapFragment = fragmentContainerView;
    }

    /**
     * Uses the default DataBindingComponent; attachToParent decides whether the new root is added
     * to parent.
     */
    @NonNull
    public static PharmacyDetailLocationMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PharmacyDetailLocationMapBinding inflate(@NonNull LayoutInflater param0, @Nullable ViewGroup param1, boolean param2, @Nullable Object param3) {
        // Returns the binding for the fixed layout as this type, passing the component argument
        // through unchanged.
        return ViewDataBinding.inflateInternal(param0, R.layout.item_new_pharmacy_detail_location_map, param1, param2, param3);

    }
}
