/*
 * Holds the title text and divider of a payment header row, a field for its title item state, and
 * inflate methods for the row's layout.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemPaymentHeaderBinding extends ViewDataBinding {

    @NonNull
    public final View headerDivider;

    @NonNull
    public final TextView headerTitle;

    public org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentTitleItemState mViewModel;

    /**
     * Takes the title before the divider; i is passed on as the observed-field count.
     */
    public ItemPaymentHeaderBinding(Object obj, View view, int i, TextView textView, View view2) {
        super(obj, view, i);
        this.headerTitle = textView;
        this.headerDivider = view2;
    }

    @NonNull
    public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_payment_header; the result is cast, so the layout's binding must be of
        // this type.
        return (ItemPaymentHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_header, root, attachToRoot, component);
    }
}
