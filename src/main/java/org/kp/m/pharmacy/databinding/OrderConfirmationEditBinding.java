/*
 * Abstract data-binding holder for an editable banner row. It keeps final references to an edit
 * field, title, subtitle and footer texts, an icon and a close button. How the order-confirmation
 * view model and the auto-refill banner item state reach those views is left to concrete
 * subclasses through the two abstract setters.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AutoRefillBannerItemState;

public abstract class OrderConfirmationEditBinding extends ViewDataBinding {
    public final AppCompatEditText editText;
    public final AppCompatTextView titleText;
    public final ImageView icon;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    public AutoRefillBannerItemState itemState;
    public OrderConfirmationViewModel viewModel;

    /**
     * The views arrive already located by the caller; the base ViewDataBinding constructor must
     * run first with the component, root and local field count, as Java requires super before any
     * field assignment.
     */
    public OrderConfirmationEditBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText editText
              , AppCompatTextView titleText, ImageView icon, AppCompatImageView closeButton, AppCompatTextView subtitleText
              , AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.titleText = titleText;
        this.icon = icon;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Null is allowed for either setter, so an implementation has to handle an unset view model or
     * item state without failing.
     */
    public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);

    public abstract void setItemState(@Nullable AutoRefillBannerItemState itemState);


}
