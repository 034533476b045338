/*
 * Declares a binding with two text views for a bill-pay row, a title and a value, plus a view
 * model and a CoverageAndCostsBillPayItemState. It has no inflate helper, so instances come from a
 * concrete subclass that also implements both setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemInfoBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView valueTextView;
    @Nullable
    public CoverageAndCostsViewModel mViewModel;
    @Nullable
    public CoverageAndCostsBillPayItemState mInfoItem;

    public ItemInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTextView, TextView valueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    public abstract void setInfoItem(@Nullable CoverageAndCostsBillPayItemState infoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

}
