/*
 * Exposes the views of item_order_confirmation_auto_refill_banner, including a nested
 * OrderConfirmationEditBinding, plus the AutoRefillBannerItemState and OrderConfirmationViewModel
 * the layout binds to. Either inflate overload reaches ViewDataBinding.inflateInternal, which
 * creates the tree and the concrete binding. That binding's constructor wires the nested binding,
 * two text views, the image and the button into the final fields. Only itemState has a getter
 * here.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AutoRefillBannerItemState;

public abstract class AutoRefillBannerBinding extends ViewDataBinding {
    /**
     * A child binding for an included layout rather than a plain view, so the banner's inner views
     * are reached through it.
     */
    @NonNull
    public final OrderConfirmationEditBinding bannerLayout;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ImageView imageView;
    public AutoRefillBannerItemState itemState;
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final AppCompatTextView title;
    public OrderConfirmationViewModel viewModel;

    @NonNull
    public static AutoRefillBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AutoRefillBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With false the root is built unattached to viewGroup; with true it is added to viewGroup
        // during inflation.
        return (AutoRefillBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_confirmation_auto_refill_banner, viewGroup, z, obj);
    }

    /**
     * Argument order differs from field order: the first AppCompatTextView becomes title and the
     * second message, followed by imageView and then button.
     */
    public AutoRefillBannerBinding(Object obj, View view, int i, OrderConfirmationEditBinding orderConfirmationEditBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ImageView imageView, AppCompatButton appCompatButton) {
        super(obj, view, i);
        this.bannerLayout = orderConfirmationEditBinding;
        this.title = appCompatTextView;
        this.message = appCompatTextView2;
        this.imageView = imageView;
        this.button = appCompatButton;
    }

    /**
     * Returns whatever was last assigned to itemState, which is null if nothing has been.
     */
    @Nullable
    public AutoRefillBannerItemState getItemState() {
        return this.itemState;
    }
}
