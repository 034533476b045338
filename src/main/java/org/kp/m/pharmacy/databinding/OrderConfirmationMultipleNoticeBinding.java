/*
 * Exposes the icon, title and subtitle of the order-confirmation multiple-order notice item. A
 * MultipleOrderNoticeItemState is its only bound value; there is no view model field or setter.
 * The shorter inflate supplies the default binding component, and the deprecated longer one
 * inflates R.layout.item_order_confirmation_multiple_order_notice into the given parent.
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
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.MultipleOrderNoticeItemState;

public abstract class OrderConfirmationMultipleNoticeBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Starts null; nothing in this class writes it, so it stays null until a caller or subclass
     * assigns it.
     */
    @Nullable
    public MultipleOrderNoticeItemState itemState;

    public OrderConfirmationMultipleNoticeBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView iconImage
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static OrderConfirmationMultipleNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderConfirmationMultipleNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object bindingComponent) {
        // When root is non-null and attachToRoot is true, the inflated view is added to root at
        // once; otherwise the caller attaches it.
        return ViewDataBinding.<OrderConfirmationMultipleNoticeBinding>inflateInternal(inflater, R.layout
                .item_order_confirmation_multiple_order_notice, root, attachToRoot, bindingComponent);
    }

}
