/*
 * Holds the title and button views of a contact action row, together with the bill pay row state
 * and the CoverageAndCostsViewModel that a concrete subclass binds to them through the two
 * abstract setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ContactActionBinding extends ViewDataBinding {
    public final Button actionButton;
    public CoverageAndCostsBillPayItemState infoItem;
    public final AppCompatTextView titleText;
    public CoverageAndCostsViewModel viewModel;

    public abstract void setInfoItem(@Nullable CoverageAndCostsBillPayItemState coverageAndCostsBillPayItemState);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel);

    /**
     * Only the two views are assigned here; infoItem and viewModel are left null.
     */
    public ContactActionBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
}
