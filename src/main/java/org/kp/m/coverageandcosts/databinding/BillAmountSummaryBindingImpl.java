/*
 * Binds a bill-pay item state to two text views inside a constraint layout root: the item's total
 * bill amount goes into filterButton, and its description goes into descriptionTextView, which
 * also uses it as its content description. Setters record dirty bits under the binding's lock and
 * request a rebind. executeBindings later takes and clears those bits, and writes the views only
 * when the info item bit or the full-invalidate bit is set. The view model is stored but never
 * read while binding.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class BillAmountSummaryBindingImpl extends CoverageInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with 4, the
     * full-invalidate bit. Bit 2 marks a new info item.
     */
    public long mDirtyFlags = -1;

    public BillAmountSummaryBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills three slots: the root at 0 and the two text views at 1 and 2, in the
        // order the next constructor passes them on.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public BillAmountSummaryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (TextView) objArr[2]);
        // Clears the tags that mapBindings used to find these views before setRootTag tags the
        // root with this binding.
        this.filterButton.setTag(null);
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by bit 4, which
            // executeBindings treats the same as a new info item.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BindingVariables.VIEW_MODEL == i) {
            setViewModel((CoverageAndCostsViewModel) obj);
        } else if (BindingVariables.INFO_ITEM != i) {
            return false;
        } else {
            setInfoItem((CoverageAndCostsBillPayItemState) obj);
        }
        return true;
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostsBillPayItemState coverageAndCostsBillPayItemState) {
        this.infoItem = coverageAndCostsBillPayItemState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.INFO_ITEM);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, so the views do not change
        // when only this is set.
        this.viewModel = coverageAndCostsViewModel;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter that runs meanwhile
            // marks a fresh pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CoverageAndCostsBillPayItemState coverageAndCostsBillPayItemState = this.infoItem;
        // Example: after setInfoItem the flags are 2, and 2 & 6 = 2, so both strings are read.
        // With a null item both strings stay null, and both views are given null text.
        if ((j & 6) == 0 || coverageAndCostsBillPayItemState == null) {
            str2 = null;
            str = null;
        } else {
            str2 = coverageAndCostsBillPayItemState.getDescription();
            str = coverageAndCostsBillPayItemState.totalBillAmount();
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.filterButton, str);
            TextViewBindingAdapter.setText(this.descriptionTextView, str2);
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.descriptionTextView.setContentDescription(str2);
            }
        }
    }
}
