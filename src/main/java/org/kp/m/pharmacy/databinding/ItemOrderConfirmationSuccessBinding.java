/*
 * Binds the success row of an order confirmation: a title, a message and a status icon, driven by
 * an OrderConfirmationSuccessItemState. The row is inflated from
 * item_order_confirmation_order_sucess. The three-argument inflate supplies the default binding
 * component to the four-argument form. The state is held in a public field with no setter in this
 * class.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSuccessItemState;

public abstract class ItemOrderConfirmationSuccessBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatImageView statusIcon;

    /**
     * No setter is declared in this class; callers assign the field directly.
     */
    public OrderConfirmationSuccessItemState itemState;

    public ItemOrderConfirmationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatImageView statusIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.statusIcon = statusIcon;
    }

    @NonNull
    public static ItemOrderConfirmationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderConfirmationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout name is used exactly as it appears in the resources; the cast holds only if
        // this class is the binding type mapped to it.
        return (ItemOrderConfirmationSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_confirmation_order_sucess, root, attachToRoot, component);
    }
}
