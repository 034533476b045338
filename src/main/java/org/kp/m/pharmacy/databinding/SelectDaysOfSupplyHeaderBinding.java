/*
 * Declares the binding for the days-of-supply header item, exposing a title and a subtitle text
 * view and an item state field. No setter for itemState is declared on this type. subtitleView,
 * though declared last, is assigned in the constructor like titleView. Instances come from
 * inflate, with the default or a given component.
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

import org.kp.m.pharmacy.viewmodel.itemstate.SelectDaysOfSupplyHeaderItemState;

public abstract class SelectDaysOfSupplyHeaderBinding extends ViewDataBinding {

    public final TextView titleView;

    public SelectDaysOfSupplyHeaderItemState itemState;

    public SelectDaysOfSupplyHeaderBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, TextView titleView, final TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static SelectDaysOfSupplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectDaysOfSupplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // The cast holds only when the header layout is bound by a subclass of this type.
        return (SelectDaysOfSupplyHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_select_days_of_supply_header, root, attachToRoot, component);
    }

    public final TextView subtitleView;


}
