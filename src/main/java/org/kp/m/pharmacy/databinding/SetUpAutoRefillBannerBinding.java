/*
 * Abstract binding for the set-up-auto-refill banner on the order confirmation list: a header, a
 * banner title and message, and primary and secondary buttons, plus item-state and view-model
 * fields. No setters are declared here, so the two fields are plain storage. Callers get an
 * instance from inflate, which passes the banner layout to inflateInternal.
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
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.SetUpAutoRefillBannerItemState;

public abstract class SetUpAutoRefillBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView bannerMessage;
    @NonNull
    public final AppCompatTextView bannerTitle;
    @NonNull
    public final AppCompatTextView headerText;
    /**
     * Plain fields; assigning them updates no view by itself.
     */
    public SetUpAutoRefillBannerItemState itemState;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    public OrderConfirmationViewModel viewModel;

    /**
     * The arguments are positional: header, banner title, message, primary button, secondary
     * button. The texts and the buttons each share a type, so a swap inside either group still
     * compiles.
     */
    public SetUpAutoRefillBannerBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppCompatTextView headerText, final AppCompatTextView bannerTitle, final AppCompatTextView bannerMessage, final AppCompatButton primaryButton, final AppCompatButton secondaryButton) {
        super(bindingComponent, view, localFieldCount);
        this.headerText = headerText;
        this.bannerTitle = bannerTitle;
        this.bannerMessage = bannerMessage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static SetUpAutoRefillBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetUpAutoRefillBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // Returns the binding generated for the banner layout; attachToRoot decides whether the
        // banner is added to viewGroup at once.
        return (SetUpAutoRefillBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_confirmation_set_up_auto_refill_banner, viewGroup, attachToRoot, component);
    }
}
