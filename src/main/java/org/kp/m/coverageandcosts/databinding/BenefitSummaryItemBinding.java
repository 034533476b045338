/*
 * Gives typed access to the views of one benefit summary row and inflates that row's layout. A
 * concrete subclass supplied by data binding receives the views through the constructor and
 * implements the two setters that push a view model and a CoverageItemState into them.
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
import org.kp.m.coverageandcosts.viewmodel.CoverageItemState;

public abstract class BenefitSummaryItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View divider;
    public final ImageView endIcon;
    public final TextView labelText;
    public final ImageView startIcon;
    public BenefitsSummaryViewModel viewModel;

    public abstract void setInfoItem(@Nullable CoverageItemState coverageItemState);

    public abstract void setViewModel(@Nullable BenefitsSummaryViewModel benefitsSummaryViewModel);

    /**
     * Each view reference is stored once and is final, so the row's views cannot be swapped after
     * construction; localFieldCount goes to ViewDataBinding unchanged.
     */
    public BenefitSummaryItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageView startIcon, ImageView endIcon, View divider, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.divider = divider;
        this.labelText = labelText;
    }

    /**
     * Falls back to the default binding component held by DataBindingUtil, so callers need only
     * the inflater, parent and attach flag.
     */
    @NonNull
    public static BenefitSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only because inflateInternal builds the binding made for
     * item_benefit_summary_layout; any other layout would fail here with a ClassCastException.
     */
    @Deprecated
    @NonNull
    public static BenefitSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BenefitSummaryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_benefit_summary_layout, root, attachToRoot, component);
    }
}
