/*
 * Holds item_medication_list_proxy_switcher_row together with a ProxySwitcherItemState and a
 * MedicationListViewModel. Its only view reference is a nested ProxyPickerBinding. inflate reaches
 * ViewDataBinding.inflateInternal through the overload that supplies the default binding
 * component. Both state values are public fields with abstract setters that the concrete binding
 * implements, and assigning a field directly does not pass through its setter.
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
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.ProxySwitcherItemState;

public abstract class MedicationListProxySwitcherRowBinding extends ViewDataBinding {
    public ProxySwitcherItemState itemState;
    /**
     * A child binding, so the picker's own views are reached through switcher instead of through
     * this class.
     */
    @NonNull
    public final ProxyPickerBinding switcher;
    public MedicationListViewModel viewModel;

    @NonNull
    public static MedicationListProxySwitcherRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MedicationListProxySwitcherRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Passing true for z attaches the row root to viewGroup during inflation; false leaves
        // attaching to the caller.
        return (MedicationListProxySwitcherRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_medication_list_proxy_switcher_row, viewGroup, z, obj);
    }

    public MedicationListProxySwitcherRowBinding(Object obj, View view, int i, ProxyPickerBinding proxyPickerBinding) {
        super(obj, view, i);
        this.switcher = proxyPickerBinding;
    }

    public abstract void setItemState(@Nullable ProxySwitcherItemState proxySwitcherItemState);

    public abstract void setViewModel(@Nullable MedicationListViewModel medicationListViewModel);
}
