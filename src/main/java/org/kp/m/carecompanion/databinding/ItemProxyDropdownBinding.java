/*
 * Declares the binding for the proxy dropdown item layout. It holds one checked text view and the
 * name item state that view shows, and it inflates the layout through the data binding library.
 */
package org.kp.m.carecompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.R;
import org.kp.m.carecompanion.viewmodel.itemstates.SubscriberOrProxyNameItemState;

public abstract class ItemProxyDropdownBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckedTextView checkedNameView;
    /**
     * Written by the concrete binding's setter. The view reflects a new value only after the next
     * executeBindings.
     */
    @Nullable
    public SubscriberOrProxyNameItemState itemState;

    public ItemProxyDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatCheckedTextView checkedNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedNameView = checkedNameView;
    }

    @NonNull
    public static ItemProxyDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProxyDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProxyDropdownBinding>inflateInternal(inflater, R.layout.item_proxy_dropdown, root, attachToRoot, component);
    }

}
