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
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MailErrorBannerItemState;

/**
 * The mail error banner on the checkout screen, with title, message, icon and action text.
 * itemState and viewModel are public fields and may be null.
 */
public abstract class CheckoutMailErrorBannerBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    public final ImageView icon;
    public final TextView actionText;
    public MailErrorBannerItemState itemState;
    public CheckoutFlowViewModel viewModel;

    /**
     * The view arguments are positional: title, message, icon, then action text.
     */
    public CheckoutMailErrorBannerBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText
              , TextView messageText, ImageView icon, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.icon = icon;
        this.actionText = actionText;
    }

    /**
     * This method receives 3 parameters.
     *
     * @param inflater     The LayoutInflater used to inflate the view.
     * @param parent       the parent view.
     * @param attachToRoot a boolean indicating if the view should be attached to the parent when inflated.
     * @return CheckoutMailErrorBannerBinding object
     */
    @NonNull
    public static CheckoutMailErrorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives 4 parameters.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param parent           the parent view.
     * @param attachToRoot     a boolean indicating if the view should be attached to the parent when inflated.
     * @param bindingComponent The bindings to use, or null to use the default.
     * @return CheckoutMailErrorBannerBinding object.
     */
    @Deprecated
    @NonNull
    public static CheckoutMailErrorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes item_checkout_screen_mail_error_banner binds to this class; otherwise
        // this throws ClassCastException.
        return (CheckoutMailErrorBannerBinding) inflateInternal(inflater, R.layout.item_checkout_screen_mail_error_banner
              , parent, attachToRoot, bindingComponent);
    }


}
