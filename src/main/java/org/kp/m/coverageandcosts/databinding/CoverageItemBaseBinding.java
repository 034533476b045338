/*
 * Declares the shared view references for a coverage row layout: an icon, a title, a value and a
 * chevron, each assigned once in the constructor. Row state and the view model are kept in public
 * fields. Concrete bindings implement the two setters, which decide when a change triggers a
 * rebind.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class CoverageItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ImageView chevronView;
    /**
     * Row data that subclasses read during their binding pass; it is null until setInfoItem stores
     * a value.
     */
    public BenefitsAndSummaryWithCUSItemState infoItem;
    public CoverageAndCostsViewModel viewModel;

    public CoverageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, TextView valueView, ImageView chevronView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.chevronView = chevronView;
    }

    /**
     * Abstract; whether the stored item schedules a rebind depends on the subclass.
     */
    public abstract void setInfoItem(@Nullable BenefitsAndSummaryWithCUSItemState infoItem);

    public abstract void setViewModel(@Nullable  CoverageAndCostsViewModel viewModel);

}
