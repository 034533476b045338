/*
 * Holds the FlowLayout of a filter removal row, plus a SearchItemState and a
 * CostForCareServicesViewModel supplied through abstract setters. The static inflate methods build
 * the row from item_filter_removal_layout.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.SearchItemState;
import org.kp.m.widget.FlowLayout;

public abstract class FilterRemovalItemBinding extends ViewDataBinding {
    public final FlowLayout filterContainer;
    public SearchItemState infoItem;
    public CostForCareServicesViewModel viewModel;

    public abstract void setInfoItem(@Nullable SearchItemState searchItemState);

    public abstract void setViewModel(@Nullable CostForCareServicesViewModel costForCareServicesViewModel);

    public FilterRemovalItemBinding(Object bindingComponent, View root, int localFieldCount, FlowLayout filterContainer) {
        super(bindingComponent, root, localFieldCount);
        this.filterContainer = filterContainer;
    }

    /**
     * Uses DataBindingUtil's current default component, so callers need no component of their own.
     */
    @NonNull
    public static FilterRemovalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only because inflateInternal builds the binding made for
     * item_filter_removal_layout; any other layout fails at runtime with a ClassCastException.
     */
    @Deprecated
    @NonNull
    public static FilterRemovalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FilterRemovalItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_removal_layout, root, attachToRoot, component);
    }
}
