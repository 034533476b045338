/*
 * Holds the title, subtitle, value and icon views of a guest pay row together with a
 * RegionSelectorViewModel; the constructor stores the views, and a subclass implements
 * setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel;

public abstract class GuestPayItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public RegionSelectorViewModel viewModel;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    public abstract void setViewModel(@Nullable RegionSelectorViewModel regionSelectorViewModel);

    /**
     * localFieldCount lets the base class size its table of observed fields.
     */
    public GuestPayItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView2, TextView subtitleView2, TextView valueView2, ImageView iconView2) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.valueView = valueView2;
        this.iconView = iconView2;
    }
}
