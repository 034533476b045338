/*
 * Declares the views of a plan card row (icon, name, description, separator and chevron) and the
 * two variables that feed it: a coverage view model and a deductible tracker item state.
 * Subclasses supply the views in constructor order and implement the two setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostDeductibleTrackerItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class HowYourPlanCardItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chevronImageView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final View itemSeparatorView;
    @NonNull
    public final ImageView itemIconImageView;

    /**
     * Hold the bound variables. Both may be null, because the setters accept null, and the click
     * handling in the subclass acts only when both are set.
     */
    public CoverageAndCostsViewModel mViewModel;
    public CoverageAndCostDeductibleTrackerItemState mInfoItem;

    /**
     * Views are positional. The two ImageViews, chevron and icon, share a type, so passing them in
     * the wrong order would compile but bind the wrong view.
     */
    public HowYourPlanCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chevronImageView, TextView descriptionTextView, TextView nameTextView, View itemSeparatorView, ImageView itemIconImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevronImageView = chevronImageView;
        this.descriptionTextView = descriptionTextView;
        this.nameTextView = nameTextView;
        this.itemSeparatorView = itemSeparatorView;
        this.itemIconImageView = itemIconImageView;
    }

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

    public abstract void setInfoItem(@Nullable CoverageAndCostDeductibleTrackerItemState InfoItem);
}
