/*
 * Keeps the header text view of item_find_by_rx_header and the HeaderItemState shown in it, with
 * no view model. Instances come from inflate, which adds the default binding component and
 * forwards to ViewDataBinding.inflateInternal. setItemState is abstract, so the concrete binding
 * decides how a new state reaches the header.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.HeaderItemState;

public abstract class FindByRxHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView header;
    public HeaderItemState itemState;

    @NonNull
    public static FindByRxHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FindByRxHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FindByRxHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_find_by_rx_header, viewGroup, z, obj);
    }

    public FindByRxHeaderBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.header = appCompatTextView;
    }

    /**
     * Declared to accept null; itemState is also a public field, and writing that field directly
     * does not go through this setter.
     */
    public abstract void setItemState(@Nullable HeaderItemState headerItemState);
}
