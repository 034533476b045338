/*
 * Binds one plan-information row as a single action button. The button's label, content
 * description and the row's visibility come from the item's sub-feature info. A click passes that
 * sub-feature info to the view model. Item changes set bit 2 and invalidateAll sets bit 4, and
 * these two drive the view updates. The view model (bit 1) is read only when a click arrives, so
 * replacing it needs no view update. The button's click listener is a ViewClickListener built in
 * the constructor with callback id 1, and it routes back to _internalCallbackOnClick.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostYourPlanInformationItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class MemberIdCardItemBindingImpl extends ItemButtonBinding implements ViewClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to the button on the full-invalidate pass only.
     */
    public final View.OnClickListener actionButtonClickListener;

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        CoverageAndCostsViewModel coverageAndCostsViewModel = this.mViewModel;
        CoverageAndCostYourPlanInformationItemState coverageAndCostYourPlanInformationItemState = this.mItem;
        boolean hasViewModel = false;
        if (coverageAndCostsViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel && coverageAndCostYourPlanInformationItemState != null) {
            coverageAndCostsViewModel.onSubFeatureItemClicked(coverageAndCostYourPlanInformationItemState.getSubFeatureInfo());
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.member_id_card_item_separator, 2);
    }

    @Override
    public void executeBindings() {
        boolean showHideSubFeature;
        String description;
        String name;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoverageAndCostYourPlanInformationItemState coverageAndCostYourPlanInformationItemState = this.mItem;
        // Mask 6 is bit 2 (item set) or bit 4 (invalidateAll). A null item or null sub-feature
        // info gives a null label and description and hides the row.
        if ((dirtyFlags & 6) != 0) {
            CoverageAndCostsFeatureItemState subFeatureInfo = coverageAndCostYourPlanInformationItemState != null ? coverageAndCostYourPlanInformationItemState.getSubFeatureInfo() : null;
            if (subFeatureInfo != null) {
                description = subFeatureInfo.getDescription();
                name = subFeatureInfo.getName();
                showHideSubFeature = subFeatureInfo.getShowHideSubFeature();
            } else {
                showHideSubFeature = false;
                description = null;
                name = null;
            }
        } else {
            showHideSubFeature = false;
            description = null;
            name = null;
        }
        if ((dirtyFlags & 6) != 0) {
            // When showHideSubFeature is false, the whole row root is removed from layout, not
            // just the button.
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, showHideSubFeature);
            TextViewBindingAdapter.setText(this.actionButton, name);
            // The content description is applied only when the build SDK reported by
            // ViewDataBinding is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(description);
            }
        }
        // Only bit 4 matches, so the listener is attached on the first pass and after each
        // invalidateAll, not on item or view-model changes.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.actionButtonClickListener);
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
            // Bit 4 alone is enough, because both masks in executeBindings include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The item is stored before bit 2 is set, so the next pass reads the new value. For example,
     * flags 2 gives 2 & 6 = 2, which refreshes the text and visibility but does not touch the
     * listener.
     */
    public void setInfoItem(@Nullable CoverageAndCostYourPlanInformationItemState coverageAndCostYourPlanInformationItemState) {
        this.mItem = coverageAndCostYourPlanInformationItemState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        } else if (BindingVariables.infoItem != variableId) {
            return false;
        } else {
            setInfoItem((CoverageAndCostYourPlanInformationItemState) variable);
        }
        return true;
    }

    /**
     * Sets only bit 1, which no mask in executeBindings tests. The new view model takes effect at
     * the next click because the callback reads the field then.
     */
    public void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel) {
        this.mViewModel = coverageAndCostsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public MemberIdCardItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public MemberIdCardItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // views[1] becomes the action button and views[2], the separator registered in
        // sViewsWithIds, is passed as the divider.
        super(dataBindingComponent, view, 0, (AppCompatButton) views[1], (View) views[2]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        setRootTag(view);
        // Assigned before invalidateAll so the pass that reads it finds the listener in place.
        this.actionButtonClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
}
