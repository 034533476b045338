/*
 * Declares the view fields and binding variables for the premium billing item-with-balance layout.
 * It inflates that layout into a concrete subclass that implements setInfoItem and setViewModel.
 * The two inflate methods differ only in that the shorter one supplies the default binding
 * component. The constructor takes eleven views in a fixed parameter order that differs from the
 * field order, so a subclass must pass them positionally as listed there.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class PremiumBillingWithBalanceBinding extends ViewDataBinding {
    /**
     * Holds the view model set through setViewModel; null until then.
     */
    public CoverageAndCostsViewModel mViewModel;
    @NonNull
    public final TextView actionTextView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView badgeTextView;
    @NonNull
    public final Group balanceGroup;
    @NonNull
    public final TextView balanceTextView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final ImageView itemIconImageView;
    @NonNull
    public final TextView infoTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleTextView;
    /**
     * Null until setInfoItem is called, or after it is called with null.
     */
    @Nullable
    public CoverageAndCostsPremiumBillItemState infoItem;

    public abstract void setInfoItem(@Nullable CoverageAndCostsPremiumBillItemState item);
    /**
     * Subclasses pass views in this parameter order, starting with the description, name, info and
     * action views. Swapping two same-typed TextView arguments compiles but binds the wrong view.
     */
    public PremiumBillingWithBalanceBinding(Object bindingComponent, View root, int localFieldCount
            , final TextView descriptionTextView
            , final TextView nameTextView
            , final TextView infoTextView
            , final TextView actionTextView
            , final AppCompatTextView badgeTextView
            , final TextView balanceTextView
            , final ImageView itemIconImageView
            , final AppCompatButton actionButton
            , final ConstraintLayout rootLayout
            , final Group balanceGroup
            , final TextView titleTextView
    ) {
        // Each view is stored once here in a final field, so it cannot be replaced after
        // construction.
        super(bindingComponent, root, localFieldCount);
        this.actionTextView = actionTextView;
        this.balanceTextView = balanceTextView;
        this.descriptionTextView = descriptionTextView;
        this.infoTextView = infoTextView;
        this.badgeTextView = badgeTextView;
        this.nameTextView = nameTextView;
        this.itemIconImageView = itemIconImageView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.balanceGroup = balanceGroup;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

    @NonNull
    public static PremiumBillingWithBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PremiumBillingWithBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_premium_billing_with_balance; the cast holds only because that layout's
        // binding class extends this one.
        return (PremiumBillingWithBalanceBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_premium_billing_with_balance, root, attachToRoot, component);
    }
}
