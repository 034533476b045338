/*
 * Binds the deductible tracker item layout and exposes its constraint root as a final field, along
 * with its text views, dividers, guidelines, progress bar, action button and a nested card
 * binding. Callers create it through the static inflate methods, which inflate
 * item_deductible_tracker_layout and return this type. The constructor then stores each view it is
 * handed. Row data and the screen's view model are passed through two abstract setters, and
 * mInfoItem and mViewModel are public, non-final fields of the same types that stay null until
 * assigned.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostDeductibleTrackerItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

/**
 * Data Binding class for item_deductible_tracker_layout.xml
 */
public abstract class ItemDeductibleTrackerLayoutBinding extends ViewDataBinding {
    /**
     * Per-row state for one deductible tracker entry. The field is public and not final, so any
     * holder of the binding can replace it directly.
     */
    public CoverageAndCostDeductibleTrackerItemState mInfoItem;
    public CoverageAndCostsViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final View dividerTop;
    public final TextView titleText;
    public final View dividerA;
    public final View dividerB;
    public final View dividerC;
    public final TextView valueText;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final TextView labelText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView descriptionText;
    /**
     * Only the ProgressBar reference is kept; nothing in this class sets its progress or range.
     */
    public final ProgressBar progressBar;
    public final TextView infoText;
    public final TextView detailText;
    public final TextView helpText;
    /**
     * An included card with a binding of its own, so its views are reached through this object
     * rather than as fields here.
     */
    public final HowYourPlanCardItemBinding deductibleInfo;
    public final AppCompatButton actionButton;
    public final Guideline guidelineBottom;
    public final View bottomDivider;
    @NonNull
    public static ItemDeductibleTrackerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers with no custom component can use
        // this shorter form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDeductibleTrackerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object _bindingComponent) {
        // Inflates by resource id. When attachToRoot is true the new view is added to root. When
        // root is null, no parent layout parameters are applied to the inflated view.
        return ViewDataBinding.<ItemDeductibleTrackerLayoutBinding>inflateInternal(inflater, R.layout.item_deductible_tracker_layout, root, attachToRoot, _bindingComponent);
    }

    public ItemDeductibleTrackerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         ConstraintLayout rootLayout, View dividerTop, TextView titleText,
                         View dividerA, View dividerB, View dividerC, TextView valueText,
                         Guideline guidelineStart, Guideline guidelineEnd, TextView labelText,
                         TextView amountText, TextView statusText, TextView descriptionText,
                         ProgressBar progressBar, TextView infoText, TextView detailText,
                         TextView helpText, HowYourPlanCardItemBinding deductibleInfo,
                         AppCompatButton actionButton, Guideline guidelineBottom, View bottomDivider) {
        // Java requires the base constructor first. It records the root view and the count of
        // observable fields the binding tracks before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerTop = dividerTop;
        this.titleText = titleText;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.valueText = valueText;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.labelText = labelText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
        this.infoText = infoText;
        this.detailText = detailText;
        this.helpText = helpText;
        this.deductibleInfo = deductibleInfo;
        this.actionButton = actionButton;
        this.guidelineBottom = guidelineBottom;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setInfoItem(@Nullable CoverageAndCostDeductibleTrackerItemState infoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);
}
