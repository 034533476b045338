/*
 * Abstract binding for the find-more-cost-estimates item: it exposes the header text view and
 * holds a feature item state and a view model set through the abstract setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemFindMoreCostEstimatesBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerTextView;
    public CoverageAndCostsFeatureItemState mInfoItem;
    public CoverageAndCostsViewModel mViewModel;

    /**
     * i is the observed local field count passed on to ViewDataBinding.
     */
    public ItemFindMoreCostEstimatesBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.headerTextView = textView;
    }

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    public static ItemFindMoreCostEstimatesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFindMoreCostEstimatesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates item_find_more_cost_estimates and casts the result, so that layout must map to
        // this binding type.
        return (ItemFindMoreCostEstimatesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_find_more_cost_estimates, viewGroup, z, obj);
    }

    public abstract void setInfoItem(@Nullable CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel);
}
