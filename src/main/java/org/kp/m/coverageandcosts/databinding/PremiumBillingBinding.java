/*
 * Declares the views of the premium billing item layout (title, description, icon, button and
 * container) and its view model and item state, with setters left abstract for the concrete
 * binding. The inflate methods build the binding from that one layout through inflateInternal, the
 * short form supplying the default binding component. Callers set the view model and item through
 * the abstract setters, and the concrete binding decides which of them schedule a rebind.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class PremiumBillingBinding extends ViewDataBinding {

    @NonNull
    public final TextView premiumTitle;

    @NonNull
    public final TextView premiumDescription;

    @NonNull
    public final ImageView premiumIcon;

    @NonNull
    public final AppCompatButton premiumButton;

    @NonNull
    public final ConstraintLayout premiumContainer;


    /**
     * Public so a concrete binding can read the current model when building listeners or values.
     */
    public CoverageAndCostsViewModel viewModel;
    public CoverageAndCostsPremiumBillItemState infoItem;

    /**
     * Stores the views in constructor order; the concrete subclass finds them and passes them in.
     */
    public PremiumBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView title, TextView description, ImageView icon, AppCompatButton button, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.premiumTitle = title;
        this.premiumDescription = description;
        this.premiumIcon = icon;
        this.premiumButton = button;
        this.premiumContainer = container;
    }

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

    public abstract void setInfoItem(@Nullable CoverageAndCostsPremiumBillItemState infoItem);

    @NonNull
    public static PremiumBillingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PremiumBillingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot,
                                                @Nullable final Object component) {
        // The attachToRoot flag decides whether the inflated item joins root or only takes its
        // layout parameters.
        return ViewDataBinding.<PremiumBillingBinding>inflateInternal(inflater, R.layout.item_premium_billing, root, attachToRoot, component);
    }
}
