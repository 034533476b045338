/*
 * Implements the benefits-summary-with-services item by forwarding its two variables to the two
 * included child bindings. Setters set dirty bits and request a rebind. Both children are observed
 * as local fields 0 and 1, so a whole-binding change in either sets a bit here. executeBindings
 * pushes the info item and its self-funded visibility when the item or full invalidate changed,
 * pushes the view model when it or full invalidate changed, then runs each child's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into both children.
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

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class ItemBenefitsSummaryWithCusBindingImpl extends ItemBenefitsSummaryWithCusBinding {
    /**
     * Three slots: the root at 0 and the two included layouts at 1 and 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bits: 1 is a change in the benefits summary child, 2 a change in the services child, 4 the
     * view model, 8 the info item, and 16 a full invalidate.
     */
    public long mDirtyFlags = -1;

    static {
        // Both layouts are included under the root at index 0, and their bindings land in slots 1
        // and 2 of the bound array.
        sIncludes.setIncludes(0, new String[]{"item_benefits_summary", "include_commonly_used_service"}, new int[]{1, 2}, new int[]{R.layout.item_benefits_summary, R.layout.include_commonly_used_service});
    }

    public ItemBenefitsSummaryWithCusBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemBenefitsSummaryWithCusBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 declares two observed local fields, matching ids 0 and 1 that onFieldChange
        // dispatches on.
        super(dataBindingComponent, view, 2, (CoverageItemBaseBinding) objArr[1], (CommonlyUsedServicesBinding) objArr[2]);
        // Registers each child binding so that its change notices come back through onFieldChange.
        setContainedBinding(this.benefitsSummary);
        setContainedBinding(this.commonlyUsedService);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // Children are invalidated as well, so the executeBindingsOn calls at the end of the next
        // pass rebind them fully.
        this.benefitsSummary.invalidateAll();
        this.commonlyUsedService.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here; the children are checked outside
        // this binding's lock.
        if (this.benefitsSummary.hasPendingBindings()) {
            return true;
        }
        if (this.commonlyUsedService.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BindingVariables.VIEW_MODEL == i) {
            setViewModel((CoverageAndCostsViewModel) obj);
        } else if (BindingVariables.INFO_ITEM != i) {
            return false;
        } else {
            setInfoItem((BenefitsAndSummaryWithCUSItemState) obj);
        }
        return true;
    }

    @Override
    public void setInfoItem(@Nullable BenefitsAndSummaryWithCUSItemState benefitsAndSummaryWithCUSItemState) {
        this.mInfoItem = benefitsAndSummaryWithCUSItemState;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingVariables.INFO_ITEM);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel) {
        this.mViewModel = coverageAndCostsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.benefitsSummary.setLifecycleOwner(lifecycleOwner);
        this.commonlyUsedService.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onBenefitsSummaryChanged(CoverageItemBaseBinding coverageItemBaseBinding, int i) {
        // Only a whole-binding change (ALL) marks the child dirty; any other property id is
        // ignored and returns false.
        if (i != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onCommonlyUsedServiceChanged(CommonlyUsedServicesBinding commonlyUsedServicesBinding, int i) {
        if (i != BindingVariables.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is benefitsSummary and 1 is commonlyUsedService; any other id is ignored.
        if (i == 0) {
            return onBenefitsSummaryChanged((CoverageItemBaseBinding) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onCommonlyUsedServiceChanged((CommonlyUsedServicesBinding) obj, i2);
    }

    @Override
    public void executeBindings() {
        long j;
        int i;
        boolean z2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CoverageAndCostsViewModel coverageAndCostsViewModel = this.mViewModel;
        BenefitsAndSummaryWithCUSItemState benefitsAndSummaryWithCUSItemState = this.mInfoItem;
        // 24 is the info item bit 8 plus the full-invalidate bit 16.
        long j2 = j & 24;
        int i2 = 0;
        if (j2 != 0) {
            // A null item counts as not self-funded, so the services section stays visible.
            if (benefitsAndSummaryWithCUSItemState != null) {
                z2 = benefitsAndSummaryWithCUSItemState.isSelfFunded();
            } else {
                z2 = false;
            }
            if (j2 != 0) {
                if (z2) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            // Self-funded plans hide the commonly used services section
            if (z2) {
                // 8 is View.GONE and 0 is View.VISIBLE. Example: a self-funded item yields 8 and
                // the services root disappears, while a null or non-self-funded item leaves 0.
                i2 = 8;
            }
            i = i2;
        } else {
            i = 0;
        }
        // Both children get the same item, and the visibility is applied to the services root
        // before its item is set.
        if ((j & 24) != 0) {
            this.benefitsSummary.setInfoItem(benefitsAndSummaryWithCUSItemState);
            this.commonlyUsedService.getRoot().setVisibility(i);
            this.commonlyUsedService.setInfoItem(benefitsAndSummaryWithCUSItemState);
        }
        // 20 is the view model bit 4 plus the full-invalidate bit 16.
        if ((j & 20) != 0) {
            this.benefitsSummary.setViewModel(coverageAndCostsViewModel);
            this.commonlyUsedService.setViewModel(coverageAndCostsViewModel);
        }
        // Runs after the new values are pushed, so each child binds them in this same pass.
        executeBindingsOn(this.benefitsSummary);
        executeBindingsOn(this.commonlyUsedService);
    }
}
