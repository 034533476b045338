/*
 * Binds a search result item to a single results text view, whose text comes from
 * CoverageCostBindingAdapters.showFiltersText. setInfoItem stores the item, raises bit 0x2 and
 * schedules a rebind, and the constructor's invalidateAll raises 0x4. executeBindings takes and
 * clears the flags under the lock, then calls the adapter when either bit is set. The view model
 * is accepted through setVariable and stored, but executeBindings reads only the info item.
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

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.view.CoverageCostBindingAdapters;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.SearchItemState;

public class FiltersBindingImpl extends ItemShowingFilterResultsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id here. The root and the results text view are found through the
        // tags placed on them in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mRootLayout;

    public long mDirtyFlags = -1L;
    public FiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root layout and the results text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
public FiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.resultsTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh, so the results text is computed on the first pass
                // even if no item has been set, in which case the adapter receives null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave both fields untouched and return false, so the caller can tell that
        // the variable was not taken.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CostForCareServicesViewModel) variable);
        }
        else if (BindingVariables.infoItem == variableId) {
            setInfoItem((SearchItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CostForCareServicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setInfoItem(@Nullable SearchItemState InfoItem) {
        this.mInfoItem = InfoItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under one lock. A setter that runs during this pass
            // therefore sets a fresh bit and triggers another rebind instead of having its bit
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchItemState infoItem = mInfoItem;
        // Example: after only setInfoItem, the flags are 0x2, and 0x2 & 0x6 = 0x2, so the text is
        // refreshed. With flags 0 the adapter is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            CoverageCostBindingAdapters.showFiltersText(this.resultsTextView, infoItem);
        }
    }
}
