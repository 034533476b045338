/*
 * Binds the checkout mail-address item, exposing its icon, text views and divider, and holding a
 * MailOrderItemState and a CheckoutFlowViewModel as nullable public fields. Its inflate overloads
 * take no parent, so the inflated R.layout.item_checkout_screen_mail_address is never attached to
 * a container during inflation. The one-argument overload supplies the default binding component
 * and defers to the deprecated two-argument one.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MailOrderItemState;

public abstract class CheckoutMailAddressItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView addressLine1Text;
    public final TextView addressLine2Text;
    public final View divider;
    public final TextView nameText;
    public final TextView phoneText;
    @Nullable
    public MailOrderItemState itemState;
    @Nullable
    public CheckoutFlowViewModel viewModel;

    public CheckoutMailAddressItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconImage
            , TextView titleText
            , TextView addressLine1Text
            , TextView addressLine2Text
            , View divider
            , TextView nameText
            , TextView phoneText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.addressLine1Text = addressLine1Text;
        this.addressLine2Text = addressLine2Text;
        this.divider = divider;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    @NonNull
    public static CheckoutMailAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutMailAddressItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the view unattached, and the layout
        // parameters of its XML root are not resolved against any parent. The code that later adds
        // the view to a container decides how it is laid out.
        return ViewDataBinding.<CheckoutMailAddressItemBinding>inflateInternal(inflater, R.layout.item_checkout_screen_mail_address, null,
                false, bindingComponent);
    }

}
