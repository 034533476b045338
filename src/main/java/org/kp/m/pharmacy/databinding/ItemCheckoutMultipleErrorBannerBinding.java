/*
 * Binds the checkout screen's multiple-error banner: a title, a message, an icon, a link, a close
 * control and a layout barrier. Instances are created by inflating
 * item_checkout_screen_multiple_error_banner. The short inflate passes the default binding
 * component to the longer one. The banner's item state and the checkout view model are held in
 * public fields, and this class declares no setters for them.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MultipleErrorBannerItemState;

public abstract class ItemCheckoutMultipleErrorBannerBinding extends ViewDataBinding {

    /**
     * A layout helper for positioning; it shows no content itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView closeText;

    /**
     * No setter is declared for this field in this class, so callers assign it directly.
     */
    public MultipleErrorBannerItemState itemState;

    public CheckoutFlowViewModel viewModel;

    public ItemCheckoutMultipleErrorBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, TextView messageText, ImageView iconImage, TextView titleText, TextView linkText, TextView closeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.linkText = linkText;
        this.closeText = closeText;
    }

    @NonNull
    public static ItemCheckoutMultipleErrorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckoutMultipleErrorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCheckoutMultipleErrorBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_screen_multiple_error_banner, root, attachToRoot, component);
    }
}
