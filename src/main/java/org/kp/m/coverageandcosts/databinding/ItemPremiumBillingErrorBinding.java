/*
 * Base for the premium-billing error row binding: it holds the error description and retry button
 * views plus the view model and item state fields, and leaves their setters abstract.
 * BalanceAndDateErrorBinding supplies them: its view model setter raises a dirty bit and requests
 * a rebind, while its item setter only stores the value.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPremiumBillItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemPremiumBillingErrorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView errorDescription;
    @NonNull
    public final Button retryButton;

    /**
     * Public so the subclass and its click handling can read the current model directly.
     */
    public CoverageAndCostsViewModel viewModel;
    public CoverageAndCostsPremiumBillItemState infoItem;

    /**
     * The error text and retry button are passed in already found by the subclass.
     */
    public ItemPremiumBillingErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatTextView errorDesc, Button retryBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorDescription = errorDesc;
        this.retryButton = retryBtn;
    }

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

    public abstract void setInfoItem(@Nullable CoverageAndCostsPremiumBillItemState infoItem);
}
