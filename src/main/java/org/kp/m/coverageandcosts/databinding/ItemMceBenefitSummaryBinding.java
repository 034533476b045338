/*
 * Declares the view fields and view-model variable for the benefit-summary row layout and inflates
 * that layout. Both inflate overloads go through ViewDataBinding.inflateInternal, which returns
 * the binding the data-binding mapper registers for item_mce_benefit_summary. A subclass passes
 * the mapped views to the constructor and implements setViewModel.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel;

public abstract class ItemMceBenefitSummaryBinding extends ViewDataBinding {

    /**
     * Holds whatever the subclass's setViewModel stores. It is null until set.
     */
    public BenefitsSummaryViewModel viewModel;
    public final ImageView iconImageView;
    public final TextView headerTextView;
    public final TextView descriptionTextView;
    public final ImageView chevronImageView;
    public final ConstraintLayout rowLayout;

    public abstract void setViewModel(@Nullable BenefitsSummaryViewModel viewModel);

    /**
     * The five views are assigned in parameter order. A subclass must pass its mapped slots in
     * this same order.
     */
    public ItemMceBenefitSummaryBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImageView, TextView headerTextView, TextView descriptionTextView, ImageView chevronImageView, ConstraintLayout rowLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconImageView = iconImageView;
        this.headerTextView = headerTextView;
        this.descriptionTextView = descriptionTextView;
        this.chevronImageView = chevronImageView;
        this.rowLayout = rowLayout;
    }
    @NonNull
    public static ItemMceBenefitSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component in place of an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMceBenefitSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal looks up the binding registered for item_mce_benefit_summary and casts
        // it to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mce_benefit_summary, root, attachToRoot, bindingComponent);
    }
}
