/*
 * Declares the binding for the bedside proxy row layout. It holds the chevron image, the initial
 * text and proxy name views, and the two bound variables. It inflates that layout through the data
 * binding library. A concrete subclass passes in the located views through the constructor and
 * applies the variables to them when it rebinds.
 */
package org.kp.m.carecompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.R;
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.BedsideProxyPickerViewModel;
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.itemstates.ProxyItemUIModel;

public abstract class ItemProxyBedsideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chevronIcon;
    @NonNull
    public final TextView initialTextView;
    @NonNull
    public final TextView proxyNameView;
    /**
     * A concrete binding reads this on each row click, not while binding views. Null turns the
     * click into a no-op.
     */
    @Nullable
    public BedsideProxyPickerViewModel viewModel;
    @Nullable
    public ProxyItemUIModel proxyItemState;

    public ItemProxyBedsideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView chevronIcon
            , TextView initialTextView
            , TextView proxyNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevronIcon = chevronIcon;
        this.initialTextView = initialTextView;
        this.proxyNameView = proxyNameView;
    }

    @NonNull
    public static ItemProxyBedsideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the library's default binding component, so
        // callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProxyBedsideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProxyBedsideBinding>inflateInternal(inflater, R.layout.item_proxy_bedside, root, attachToRoot, component);
    }

    /**
     * Only the view model has an abstract setter here. The item state is set through setVariable
     * or the concrete class's own setter.
     */
    public abstract void setViewModelBedside(@Nullable BedsideProxyPickerViewModel viewModelBedside);
}
