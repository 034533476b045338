/*
 * Holds the views of an order confirmation submit-details item: a title, a divider, a submit
 * button and a details text. It also carries public fields for the item's state and view model.
 * The static inflate methods build it from the matching layout and cast the result to this type.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public abstract class ItemOrderConfirmationOrderSubmitDetailsBinding extends ViewDataBinding {
    public final AppCompatTextView detailsText;
    public final View divider;
    /**
     * Public and freely writable; nothing in this class reads these fields or rebinds when they
     * change.
     */
    public org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSubmissionDetailsItemState itemState;
    public final AppCompatButton submitButton;
    public final AppCompatTextView submitTitle;
    public org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel viewModel;

    /**
     * The two text views arrive out of field order. The first parameter becomes submitTitle and
     * the last becomes detailsText, so callers must pass them in that sequence.
     */
    public ItemOrderConfirmationOrderSubmitDetailsBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, View view2, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.submitTitle = appCompatTextView;
        this.divider = view2;
        this.submitButton = appCompatButton;
        this.detailsText = appCompatTextView2;
    }

    @NonNull
    public static ItemOrderConfirmationOrderSubmitDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Supplies the default binding component, so the deprecated overload is the only way to
        // pass a different one.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderConfirmationOrderSubmitDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemOrderConfirmationOrderSubmitDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_confirmation_order_submit_details, viewGroup, z, obj);
    }
}
