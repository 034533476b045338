/*
 * Holds the views of the empty-cart row on the checkout screen (an image, a message and a divider)
 * and the view model and item state that row shows. A caller gets an instance from either inflate
 * overload. Both overloads inflate item_checkout_screen_empty_shopping_cart and return the
 * binding. The caller then reads the final view fields or assigns the two public state fields.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.EmptyCartItemState;

public abstract class CheckoutEmptyShoppingCartBinding extends ViewDataBinding {
    public final ImageView emptyCartImage;
    public final TextView emptyCartMessage;
    public final View emptyCartDivider;
    /**
     * Public and mutable, with no setter in this class, so code that renders the row assigns it
     * directly. The constructor does not set it, so it stays null until then.
     */
    public CheckoutFlowViewModel viewModel;

    public EmptyCartItemState itemState;

    /**
     * The three views are stored exactly as passed, matched by position after the three values
     * handed to ViewDataBinding.
     */
    public CheckoutEmptyShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyCartImage, TextView emptyCartMessage, View emptyCartDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyCartImage = emptyCartImage;
        this.emptyCartMessage = emptyCartMessage;
        this.emptyCartDivider = emptyCartDivider;

    }

    /**
     * Passes the library's default binding component to the four-argument overload, so most
     * callers never handle a component themselves.
     */
    @NonNull
    public static CheckoutEmptyShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutEmptyShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: if attachToRoot is true the row is added to root.
        // Otherwise root only lends layout parameters, and a null root lends none.
        return ViewDataBinding.<CheckoutEmptyShoppingCartBinding>inflateInternal(inflater, R.layout.item_checkout_screen_empty_shopping_cart, root, attachToRoot, component);
    }

}
