/*
 * Binds the item_home_region_change_dynamic_layout row: title, subtitle and time texts, an icon,
 * an action text and a divider, all fixed at construction. A HomeViewModel and a
 * RegionSwitcherDynamicUiModel item state sit in public fields with no setter, so assigning them
 * does not request a rebind from this class. inflate fills in the default binding component when
 * the caller gives none, then calls ViewDataBinding.inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeRegionChangeBinding extends ViewDataBinding {
    public HomeViewModel viewModel;
    public DashboardUiModel.RegionSwitcherDynamicUiModel itemState;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final AppCompatImageView iconView;
    public final TextView actionView;
    public final View dividerView;
    /**
     * Callers must pass the six views in the same order as the fields are declared, since three of
     * them share the TextView type and a swap would still compile.
     */
    public HomeRegionChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, TextView timeView, AppCompatImageView iconView, TextView actionView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.dividerView = dividerView;
    }
    @NonNull
    public static HomeRegionChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts an explicit, possibly null, binding component, and the cast relies on the layout
     * resolving to this type.
     */
    @Deprecated
    @NonNull
    public static HomeRegionChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeRegionChangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_region_change_dynamic_layout, root, attachToRoot, bindingComponent);
    }
}
