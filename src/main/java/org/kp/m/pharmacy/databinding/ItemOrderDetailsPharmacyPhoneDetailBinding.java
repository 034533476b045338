/*
 * Holds the three text views of an order-details phone row, along with item-state and view-model
 * fields, and inflates that row's layout into a binding of this type.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemOrderDetailsPharmacyPhoneDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView phoneDescription;

    @NonNull
    public final AppCompatTextView phoneLabel;

    @NonNull
    public final AppCompatTextView phoneNumber;

    /**
     * Declared here but not assigned anywhere in this class.
     */
    public org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.PhoneItemState mItemState;

    public org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel mViewModel;

    /**
     * Views arrive as label, number, description, which differs from the field declaration order;
     * i goes to the superclass as its observed-field count.
     */
    public ItemOrderDetailsPharmacyPhoneDetailBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.phoneLabel = appCompatTextView;
        this.phoneNumber = appCompatTextView2;
        this.phoneDescription = appCompatTextView3;
    }

    @NonNull
    public static ItemOrderDetailsPharmacyPhoneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderDetailsPharmacyPhoneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding inflateInternal builds for this layout is of this
        // type.
        return (ItemOrderDetailsPharmacyPhoneDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_details_pharmacy_phone_detail, root, attachToRoot, component);
    }
}
