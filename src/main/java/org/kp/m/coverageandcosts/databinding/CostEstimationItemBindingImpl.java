/*
 * Binds a search-info row whose description text gets a link wired to a click action taken from a
 * cost-for-care view model. setViewModel marks bit 1 and invalidateAll marks bit 4.
 * executeBindings acts only when one of those two bits is present, and then passes the view
 * model's action, or null, to CoverageCostBindingAdapters.addButtonLinkToText together with the
 * root's context.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.view.CoverageCostBindingAdapters;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.SearchItemState;

public class CostEstimationItemBindingImpl extends ItemPopularSearchesInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the icon image's id to index 2 of the views array; the description text view at index 1
     * is found by its binding tag instead.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_icon_imageview, 2);
    }

    @Override
    public void executeBindings() {
        Function0<Unit> onCostEstimationButtonClick;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CostForCareServicesViewModel costForCareServicesViewModel = this.mViewModel;
        // Mask 5 is bit 1 (view model set) or bit 4 (invalidateAll). When neither bit is set, or
        // the view model is null, the action is null.
        if ((dirtyFlags & 5) == 0 || costForCareServicesViewModel == null) {
            onCostEstimationButtonClick = null;
        } else {
            onCostEstimationButtonClick = costForCareServicesViewModel.getOnCostEstimationButtonClick();
        }
        // Runs whenever mask 5 matches, even with a null action. For example, the first pass after
        // construction has flags 4 and mViewModel null, so addButtonLinkToText receives null.
        if ((dirtyFlags & 5) != 0) {
            CoverageCostBindingAdapters.addButtonLinkToText(this.descriptionTextview, getRoot().getContext(), onCostEstimationButtonClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered here (the constructor passes a count of 0), so there are
     * no field changes to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only stores the item: no dirty bit is set and no rebind is requested, and executeBindings
     * never reads mViewModelBase.
     */
    public void setInfoItem(@Nullable SearchItemState searchItemState) {
        this.mViewModelBase = searchItemState;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts viewModel and infoItem; any other id returns false and the value is ignored.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CostForCareServicesViewModel) variable);
        } else if (BindingVariables.infoItem != variableId) {
            return false;
        } else {
            setInfoItem((SearchItemState) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CostForCareServicesViewModel costForCareServicesViewModel) {
        this.mViewModel = costForCareServicesViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public CostEstimationItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three bound views: the root at 0, the description text at 1 and the icon at 2.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public CostEstimationItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) views[1], (ImageView) views[2]);
        // All bits are set until invalidateAll replaces them with 4, which queues the first full
        // pass.
        this.dirtyFlags = -1;
        this.descriptionTextview.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
