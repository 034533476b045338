/*
 * Binding for the pharmacy list bottom view layout. It exposes only that view and is created
 * through the data binding runtime.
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

public abstract class ItemPharmacyBottomViewBinding extends ViewDataBinding {
    public final View bottomView;

    @NonNull
    public static ItemPharmacyBottomViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates using the default component set on DataBindingUtil, which is null when none
        // has been set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public ItemPharmacyBottomViewBinding(Object obj, View view, final int n, final View bottomView) {
        super(obj, view, n);
        this.bottomView = bottomView;
    }

    @NonNull
    @Deprecated
    public static ItemPharmacyBottomViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b, @Nullable Object o) {
        // inflateInternal inflates item_pharmacy_locator_screen_list_bottom_view and returns its
        // binding. b decides whether the inflated root is attached to viewGroup.
        return (ItemPharmacyBottomViewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_pharmacy_locator_screen_list_bottom_view, viewGroup, b, o);
    }
}
