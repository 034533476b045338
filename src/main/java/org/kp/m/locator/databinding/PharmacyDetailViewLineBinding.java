/*
 * Abstract binding for a single divider item in the pharmacy detail list. It exposes the line view
 * plus a divider item state and the detail view model. inflate creates the
 * item_state_pharmacy_detail_view_line layout, and the subclass maps the views and stores the
 * variables.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyViewDividerItemState;

public abstract class PharmacyDetailViewLineBinding extends ViewDataBinding {

    /**
     * The subclass takes this from the view whose id is pharmacy_address.
     */
    public final View lineView;
    public PharmacyViewDividerItemState viewState;
    public PharmacyDetailViewModel viewModel;

    public PharmacyDetailViewLineBinding(Object obj, View view, int dataBindingComponent, View view2) {
        super(obj, view, dataBindingComponent);
        this.lineView = view2;
    }

    /**
     * Uses the default DataBindingComponent; attachToParent decides whether the new root is added
     * to parent.
     */
    @NonNull
    public static PharmacyDetailViewLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PharmacyDetailViewLineBinding inflate(@NonNull LayoutInflater param0, @Nullable ViewGroup param1, boolean param2, @Nullable Object param3) {
        return ViewDataBinding.inflateInternal(param0, R.layout.item_state_pharmacy_detail_view_line, param1, param2, param3);

    }
}
