/*
 * Binds a list row that wraps two included child bindings, pushing the same view model and info
 * item into both and showing the header child only when the item's sub-header asks for it. Setters
 * and child-change callbacks record bits in dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes those bits, derives header visibility and forwards the variables. It
 * then runs both children's own bindings. Lifecycle owner, invalidation and pending-binding checks
 * are all passed through to both children, so the row and its includes stay in step.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsSubHeader;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class CostCoverageGroupBindingImpl extends ItemCostCoverageWithHeaderBinding {
    /**
     * Declares that the root (index 0) hosts two included layouts, which mapBindings places at
     * view indices 1 and 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a change in local field 0 and bit 2 a change in local field 1. Bit 4 is set by
     * setViewModel and bit 8 by setInfoItem. Bit 16 is the full-invalidate bit.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    /**
     * Called through onFieldChange for local field 1. Only a whole-object change (_all) marks bit
     * 2 and is reported as handled; any other field id is ignored and returns false.
     */
    public final boolean onCostCoverageGroupChanged(ItemFindMoreCostEstimatesBinding itemFindMoreCostEstimatesBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Called through onFieldChange for local field 0. A whole-object change sets bit 1; any other
     * field id returns false without marking anything.
     */
    public final boolean onFindMoreEstimatesChanged(ItemSubFeatureBinding itemSubFeatureBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    static {
        // Sized 3 to match the three-entry views array that the constructor passes to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_find_more_cost_estimates", "item_cost_coverage_group"}, new int[]{1, 2}, new int[]{R.layout.item_find_more_cost_estimates, R.layout.item_cost_coverage_group});
    }

    @Override
    public void executeBindings() {
        CoverageAndCostsSubHeader coverageAndCostsSubHeader;
        boolean shouldDisplayHeader;
        long dirtyFlags;
        // Reads and clears the flags as one step, so a setter running on another thread either
        // lands in this pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoverageAndCostsViewModel coverageAndCostsViewModel = this.mViewModel;
        CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState = this.mInfoItem;
        // Mask 24 is bit 8 or bit 16, so the item fields are read only after setInfoItem or
        // invalidateAll. For example, flags 8 gives 8 & 24 = 8, so the sub-header is read. A null
        // item or a null sub-header leaves the header hidden.
        if ((dirtyFlags & 24) != 0) {
            if (coverageAndCostsFeatureItemState != null) {
                coverageAndCostsSubHeader = coverageAndCostsFeatureItemState.getSubHeader();
            } else {
                coverageAndCostsSubHeader = null;
            }
            if (coverageAndCostsSubHeader != null) {
                shouldDisplayHeader = coverageAndCostsSubHeader.getShouldDisplayHeader();
            } else {
                shouldDisplayHeader = false;
            }
        } else {
            shouldDisplayHeader = false;
        }
        if ((dirtyFlags & 24) != 0) {
            this.binding.setInfoItem(coverageAndCostsFeatureItemState);
            // The header child's root is shown or removed from layout according to the sub-header
            // flag; it is removed whenever the item is null.
            ViewBindingsKt.setVisibleOrGone(this.headerBinding.getRoot(), shouldDisplayHeader);
            this.headerBinding.setInfoItem(coverageAndCostsFeatureItemState);
        }
        // Mask 20 is bit 4 or bit 16. After only setInfoItem (flags 8), 8 & 20 = 0, so the view
        // model is not re-pushed.
        if ((dirtyFlags & 20) != 0) {
            this.binding.setViewModel(coverageAndCostsViewModel);
            this.headerBinding.setViewModel(coverageAndCostsViewModel);
        }
        // Runs after the variables are pushed so each child binds the values it was just given.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.binding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this row, even when its own flags are
        // zero.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 matches both masks in executeBindings, so every
            // earlier bit is covered anyway.
            this.dirtyFlags = 16;
        }
        this.headerBinding.invalidateAll();
        this.binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to onFindMoreEstimatesChanged and local field 1 to
        // onCostCoverageGroupChanged. Any other id returns false and causes no rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onCostCoverageGroupChanged((ItemFindMoreCostEstimatesBinding) object, fieldId);
        } else if (!onFindMoreEstimatesChanged((ItemSubFeatureBinding) object, fieldId)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState) {
        // The field is written before the dirty bit is set, so the pass that sees bit 8 also reads
        // the new item.
        this.mInfoItem = coverageAndCostsFeatureItemState;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only viewModel and infoItem are accepted; any other id returns false and the value is
        // dropped.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        } else if (BindingVariables.infoItem != variableId) {
            return false;
        } else {
            setInfoItem((CoverageAndCostsFeatureItemState) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel) {
        this.mViewModel = coverageAndCostsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public CostCoverageGroupBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public CostCoverageGroupBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 2, (ItemSubFeatureBinding) views[2], (ItemFindMoreCostEstimatesBinding) views[1]);
        // All bits are set until invalidateAll below replaces them with 16.
        this.dirtyFlags = -1;
        setContainedBinding(this.binding);
        setContainedBinding(this.headerBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        // Clears the tag that mapBindings used to locate this view, since it is not needed once
        // the view is mapped.
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
