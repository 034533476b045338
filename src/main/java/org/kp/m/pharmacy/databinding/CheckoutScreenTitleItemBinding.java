/*
 * Gives typed access to the checkout title item: a title text, four divider views, and two nested
 * bindings for included layouts, of types CheckoutProceedBinding2 and CheckoutProceedBinding. The
 * bound values are a TitleItemState and a CheckoutFlowViewModel held in public nullable fields.
 * Inflation goes through the three-argument inflate, which adds the default binding component and
 * calls the deprecated overload that inflates R.layout.item_checkout_screen_title.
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
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.TitleItemState;

public abstract class CheckoutScreenTitleItemBinding extends ViewDataBinding {

    public final View topDivider;
    public final TextView titleText;
    public final View middleDivider;
    /**
     * Nested binding for an included layout; the included views are reached through this object
     * rather than through fields of this class.
     */
    public final CheckoutProceedBinding2 infoSection;
    public final View bottomDivider;
    public final CheckoutProceedBinding includedSection;
    public final View endDivider;
    @Nullable
    public TitleItemState itemState;
    @Nullable
    public CheckoutFlowViewModel viewModel;

    public CheckoutScreenTitleItemBinding(Object bindingComponent, View root, int localFieldCount
            , View topDivider
            , TextView titleText
            , View middleDivider
            , CheckoutProceedBinding2 infoSection
            , View bottomDivider
            , CheckoutProceedBinding includedSection
            , View endDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.middleDivider = middleDivider;
        this.infoSection = infoSection;
        this.bottomDivider = bottomDivider;
        this.includedSection = includedSection;
        this.endDivider = endDivider;
    }

    @NonNull
    public static CheckoutScreenTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutScreenTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot,
                                                         @Nullable Object bindingComponent) {
        // With a null root, attachToRoot has no effect and the returned view is unattached;
        // otherwise root supplies layout parameters and, if asked, becomes the parent.
        return ViewDataBinding.<CheckoutScreenTitleItemBinding>inflateInternal(inflater, R.layout.item_checkout_screen_title, root,
                attachToRoot, bindingComponent);
    }

}
