/*
 * Binds the footer row of the checkout shopping cart: a footer text and a divider, plus the
 * checkout view model and a footer item state. Instances come from the inflate overloads, which
 * inflate item_checkout_screen_shopping_cart_footer. Callers then use the view fields and fill the
 * public state fields.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartFooterItemState;

public abstract class CheckoutShoppingCartFooterBinding extends ViewDataBinding {
    public final TextView footerText;
    public final View footerDivider;
    /**
     * No setter exists for this or itemState here, so both are assigned directly. Both start as
     * null because the constructor leaves them unset.
     */
    public CheckoutFlowViewModel viewModel;

    public CartFooterItemState itemState;

    public CheckoutShoppingCartFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView footerText, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.footerDivider = footerDivider;

    }

    /**
     * The short form supplies DataBindingUtil's default component and otherwise behaves like the
     * four-argument overload.
     */
    @NonNull
    public static CheckoutShoppingCartFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutShoppingCartFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is typed to this class. Passing attachToRoot as true with a null
        // root gives no parent to attach to.
        return ViewDataBinding.<CheckoutShoppingCartFooterBinding>inflateInternal(inflater, R.layout.item_checkout_screen_shopping_cart_footer, root, attachToRoot, component);
    }

}
