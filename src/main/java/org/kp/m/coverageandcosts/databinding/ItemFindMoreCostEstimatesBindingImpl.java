/*
 * Shows the feature item's sub-header text in the header text view of a constraint layout row.
 * setInfoItem marks bit 2 and requests a rebind. executeBindings sets the header when bit 2 or the
 * full-invalidate bit 4 is set. The view model is stored without scheduling a rebind and is not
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
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsSubHeader;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class ItemFindMoreCostEstimatesBindingImpl extends ItemFindMoreCostEstimatesBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1;

    public ItemFindMoreCostEstimatesBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root at 0 and the header text view at 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public ItemFindMoreCostEstimatesBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1]);
        this.headerTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-invalidate bit 4.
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
            setInfoItem((CoverageAndCostsFeatureItemState) obj);
        }
        return true;
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState) {
        this.mInfoItem = coverageAndCostsFeatureItemState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.INFO_ITEM);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel) {
        this.mViewModel = coverageAndCostsViewModel;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        String str = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a concurrent setter's bit for the
            // next pass.
            this.mDirtyFlags = 0;
        }
        CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState = this.mInfoItem;
        // 6 is the info item bit 2 plus the full-invalidate bit 4.
        long j2 = j & 6;
        if (j2 != 0) {
            // A null item or a null sub-header leaves str null, so the header is given null text.
            // Example: flags 4 alone still reread the current item, as after the constructor.
            CoverageAndCostsSubHeader subHeader = coverageAndCostsFeatureItemState != null ? coverageAndCostsFeatureItemState.getSubHeader() : null;
            if (subHeader != null) {
                str = subHeader.getHeaderText();
            }
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.headerTextView, str);
        }
    }
}
