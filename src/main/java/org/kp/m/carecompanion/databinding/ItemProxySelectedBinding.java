/*
 * Declares the binding for the selected proxy layout. It holds one text view and the name item
 * state that view shows, and it inflates the layout through the data binding library.
 */
package org.kp.m.carecompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.R;
import org.kp.m.carecompanion.viewmodel.itemstates.SubscriberOrProxyNameItemState;

public abstract class ItemProxySelectedBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameView;
    /**
     * Written by the concrete binding's setter. The view reflects a new value only after the next
     * executeBindings.
     */
    @Nullable
    public SubscriberOrProxyNameItemState itemState;

    public ItemProxySelectedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

    @NonNull
    public static ItemProxySelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProxySelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProxySelectedBinding>inflateInternal(inflater, R.layout.item_proxy_selected, root, attachToRoot, component);
    }

}
