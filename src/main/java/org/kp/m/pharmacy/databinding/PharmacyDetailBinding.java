/*
 * Exposes item_order_details_pharmacy_detail: a FrameLayout, a FragmentContainerView, and name and
 * address text, with slots for a PharmacyDetailsItemState and an OrderDetailsViewModel. Either
 * inflate overload ends in ViewDataBinding.inflateInternal, which builds the tree and the concrete
 * binding. This class only keeps a reference to the fragment container and adds no fragment to it.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.PharmacyDetailsItemState;

public abstract class PharmacyDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView address;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    public PharmacyDetailsItemState itemState;
    @NonNull
    public final AppCompatTextView name;
    /**
     * Set from the constructor's FrameLayout argument, separately from the View given to super.
     */
    @NonNull
    public final FrameLayout root;
    public OrderDetailsViewModel viewModel;

    @NonNull
    public static PharmacyDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PharmacyDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PharmacyDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_details_pharmacy_detail, viewGroup, z, obj);
    }

    /**
     * name receives the first AppCompatTextView and address the second; the two share a type, so
     * swapping them is not caught at compile time.
     */
    public PharmacyDetailBinding(Object obj, View view, int i, FrameLayout frameLayout, FragmentContainerView fragmentContainerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.root = frameLayout;
        this.fragmentContainer = fragmentContainerView;
        this.name = appCompatTextView;
        this.address = appCompatTextView2;
    }
}
