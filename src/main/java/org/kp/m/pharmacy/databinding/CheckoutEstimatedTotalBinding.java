/*
 * Binds item_checkout_screen_estimated_total, keeping its label text and a divider view, with
 * slots for a CheckoutSectionTitleItemState and a CheckoutFlowViewModel. The three-argument
 * inflate supplies DataBindingUtil's default component and defers to the four-argument overload.
 * That overload inflates through ViewDataBinding.inflateInternal and casts the result to this
 * type.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CheckoutSectionTitleItemState;

public abstract class CheckoutEstimatedTotalBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    public CheckoutSectionTitleItemState itemState;
    /**
     * Typed as a bare View, so only View-level properties such as visibility are reachable without
     * a cast.
     */
    @NonNull
    public final View labelDivider;
    public CheckoutFlowViewModel viewModel;

    @NonNull
    public static CheckoutEstimatedTotalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutEstimatedTotalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CheckoutEstimatedTotalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_checkout_screen_estimated_total, viewGroup, z, obj);
    }

    /**
     * The TextView goes to label and the trailing View to labelDivider; i is passed to
     * ViewDataBinding unchanged.
     */
    public CheckoutEstimatedTotalBinding(Object obj, View view, int i, TextView textView, View view2) {
        super(obj, view, i);
        this.label = textView;
        this.labelDivider = view2;
    }
}
