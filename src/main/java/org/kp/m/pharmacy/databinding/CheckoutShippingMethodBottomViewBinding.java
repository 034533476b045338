/*
 * Wraps the bottom view of the checkout shipping-method section, whose single stored view is the
 * container. It has no item state or view model field, so it only gives typed access to that view
 * after inflation. The short inflate passes the default binding component, and the long one
 * inflates the layout resource.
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

public abstract class CheckoutShippingMethodBottomViewBinding extends ViewDataBinding {

    /**
     * The only view reference this binding keeps; callers change the section through it directly.
     */
    @NonNull
    public final View container;

    public CheckoutShippingMethodBottomViewBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static CheckoutShippingMethodBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload so that both entry points share one inflation
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutShippingMethodBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CheckoutShippingMethodBottomViewBinding>inflateInternal(inflater, R.layout.item_checkout_screen_shipping_method_bottom_view, root, attachToRoot, component);
    }
}
