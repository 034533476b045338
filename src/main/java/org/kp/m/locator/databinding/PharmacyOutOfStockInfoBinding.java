/*
 * Holds the two text views of the pharmacy out-of-stock info item, along with the item's
 * PharmacyOutOfStockInfoItemState and the PharmacyDetailViewModel. The static inflate methods
 * inflate the item_state_pharmacy_out_of_stock_info layout through the data binding library, which
 * creates the concrete subclass and passes the two views to the constructor. The state and view
 * model fields are public and are not assigned in this class.
 */
package org.kp.m.locator.databinding;

import org.kp.m.locator.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyOutOfStockInfoItemState;

public abstract class PharmacyOutOfStockInfoBinding extends ViewDataBinding {

    public final TextView additionalInfo;
    public PharmacyOutOfStockInfoItemState itemState;
    public PharmacyDetailViewModel viewModel;

    public final TextView tvOutOfStockMessage;

    /**
     * The additional-info view comes first and the out-of-stock message second; they are matched
     * by position only.
     */
    public PharmacyOutOfStockInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView additionalInfo, TextView tvOutOfStockMessage) {
        super(bindingComponent, root, localFieldCount);
        this.additionalInfo = additionalInfo;
        this.tvOutOfStockMessage = tvOutOfStockMessage;
    }

    @NonNull
    public static PharmacyOutOfStockInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default on DataBindingUtil, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PharmacyOutOfStockInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters. The cast holds only while
        // this layout is bound to this type.
        return (PharmacyOutOfStockInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_state_pharmacy_out_of_stock_info, root, attachToRoot, component);
    }
}
