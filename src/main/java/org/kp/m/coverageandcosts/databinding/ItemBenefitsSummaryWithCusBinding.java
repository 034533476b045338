/*
 * Abstract binding for a list item that nests two included layouts, a benefits summary and a
 * commonly used services section, and exposes their child bindings. One item state and one
 * coverage-and-costs view model come in through the abstract setters.
 * ItemBenefitsSummaryWithCusBindingImpl forwards both of them to the two children.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemBenefitsSummaryWithCusBinding extends ViewDataBinding {
    @NonNull
    public final CoverageItemBaseBinding benefitsSummary;
    @NonNull
    public final CommonlyUsedServicesBinding commonlyUsedService;
    public BenefitsAndSummaryWithCUSItemState mInfoItem;
    public CoverageAndCostsViewModel mViewModel;

    /**
     * Child bindings arrive in benefits summary, then commonly used services order; i is the
     * observed local field count passed to ViewDataBinding.
     */
    public ItemBenefitsSummaryWithCusBinding(Object obj, View view, int i, CoverageItemBaseBinding coverageItemBaseBinding, CommonlyUsedServicesBinding commonlyUsedServicesBinding) {
        super(obj, view, i);
        this.benefitsSummary = coverageItemBaseBinding;
        this.commonlyUsedService = commonlyUsedServicesBinding;
    }

    /**
     * Uses the default binding component; z decides whether the inflated root is attached to
     * viewGroup.
     */
    public static ItemBenefitsSummaryWithCusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBenefitsSummaryWithCusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates item_benefits_summary_with_cus and casts the result, so that layout must map to
        // this binding type.
        return (ItemBenefitsSummaryWithCusBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_benefits_summary_with_cus, viewGroup, z, obj);
    }

    public abstract void setInfoItem(@Nullable BenefitsAndSummaryWithCUSItemState benefitsAndSummaryWithCUSItemState);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel);
}
