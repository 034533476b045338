/*
 * Binding for a pharmacy landing title row that exposes no view fields. Callers create it through
 * inflate and give it data only through the abstract setItemState.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public abstract class ItemPharmacyLandingTitleRowBinding extends ViewDataBinding {
    /**
     * Passes the observable field count straight to ViewDataBinding and keeps no views of its own.
     */
    public ItemPharmacyLandingTitleRowBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static ItemPharmacyLandingTitleRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPharmacyLandingTitleRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemPharmacyLandingTitleRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_pharmacy_landing_title_row, viewGroup, z, obj);
    }

    /**
     * Implementations receive a nullable item state, so a row may be bound with no state at all.
     */
    public abstract void setItemState(@Nullable org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BaseLandingScreenItemState baseLandingScreenItemState);
}
