/*
 * Declares what info-row bindings share: two text views fixed at construction, plus a bill-pay
 * item state and a view model that subclasses assign through the abstract setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class CoverageInfoBinding extends ViewDataBinding {

    public CoverageAndCostsBillPayItemState infoItem;
    public final TextView descriptionTextView;
    public final TextView filterButton;

    public CoverageAndCostsViewModel viewModel;

    public CoverageInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView filterButton, TextView descriptionTextView) {
        super(bindingComponent, root, localFieldCount);
        this.filterButton = filterButton;
        this.descriptionTextView = descriptionTextView;
    }

    /**
     * Both setters accept null, and the implementing class decides how a missing item or view
     * model is shown.
     */
    public abstract void setInfoItem(@Nullable CoverageAndCostsBillPayItemState infoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);
}
