/*
 * Binds one deductible tracker card. setInfoItem and setViewModel store state and mark dirty bits,
 * and requestRebind schedules executeBindings, which reads the item once and pushes headings,
 * visibilities, progress and guideline positions into the views. The included how-your-plan layout
 * (deductibleInfo) gets the same item and view model and is flushed at the end of every pass.
 * mDirtyFlags is read and reset under the object lock: bit 1 marks a change in the included
 * binding, 2 the item, 4 the view model and 8 a full refresh.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.view.DeductibleTrackerBindings;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostDeductibleTrackerItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class DeductibleTrackerBinding extends ItemDeductibleTrackerLayoutBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, which contains include_how_your_plan at slot 17; slots 18 to 20 are
        // views found by id only; the 21 must match the count passed to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(21);
        includedLayouts.setIncludes(0, new String[]{"include_how_your_plan"}, new int[]{17}, new int[]{R.layout.include_how_your_plan});
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_amounts, 18);
        sViewsWithIds.put(R.id.dt_amount_paid_heading, 19);
        sViewsWithIds.put(R.id.dividing_amounts, 20);
    }

    public DeductibleTrackerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public DeductibleTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the position and type of the superclass constructor parameter it
        // fills; slot 17 becomes the included binding.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (View) bindings[20], (TextView) bindings[19], (View) bindings[11], (View) bindings[14], (View) bindings[9], (TextView) bindings[12], (Guideline) bindings[13], (Guideline) bindings[8], (TextView) bindings[1], (TextView) bindings[15], (TextView) bindings[3], (TextView) bindings[2], (ProgressBar) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (HowYourPlanCardItemBinding) bindings[17], (AppCompatButton) bindings[16], (Guideline) bindings[10], (View) bindings[18]);
        this.rootLayout.setTag(null);
        this.dividerA.setTag(null);
        this.dividerB.setTag(null);
        this.dividerC.setTag(null);
        this.valueText.setTag(null);
        this.guidelineStart.setTag(null);
        this.guidelineEnd.setTag(null);
        this.labelText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        this.progressBar.setTag(null);
        this.infoText.setTag(null);
        this.detailText.setTag(null);
        this.helpText.setTag(null);
        // Routes rebind requests from the included layout through this binding.
        setContainedBinding(this.deductibleInfo);
        this.actionButton.setTag(null);
        this.guidelineBottom.setTag(null);
        setRootTag(root);
        // The only click callback, with source id 1, which is why _internalCallbackOnClick does
        // not examine sourceId.
        this.mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    /**
     * A tap before a view model is set does nothing; a null item is passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CoverageAndCostsViewModel viewModel = this.mViewModel;
        CoverageAndCostDeductibleTrackerItemState infoItem = this.mInfoItem;
        boolean hasAnyCondition = viewModel != null;
        if (hasAnyCondition) {
            viewModel.onItemSelected(getRoot().getContext(), infoItem);
        }
    }

    /**
     * Pending work means any local dirty bit or unfinished work in the included binding; the lock
     * covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.deductibleInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 8, because 8 lies inside both masks 10 and 12 and in the bit-8 test,
     * so the next pass takes every branch; the included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.deductibleInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemStateChanged((HowYourPlanCardItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a change reported as BindingVariables.all sets bit 1. That bit falls outside masks 10,
     * 12 and 8, so such a pass only re-runs the included binding at the end of executeBindings.
     */
    public final boolean onItemStateChanged(HowYourPlanCardItemBinding appointmentDetailsIncludeBinding, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.deductibleInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than infoItem and viewModel; a value of the wrong type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.infoItem == variableId) {
            setInfoItem((CoverageAndCostDeductibleTrackerItemState) variable);
        } else if (BindingVariables.viewModel != variableId) {
            return false;
        } else {
            setViewModel((CoverageAndCostsViewModel) variable);
        }
        return true;
    }

    /**
     * The item is stored before bit 2 is marked, so the pass that requestRebind schedules reads
     * the new value.
     */
    @Override
    public void setInfoItem(@Nullable CoverageAndCostDeductibleTrackerItemState infoItem) {
        this.mInfoItem = infoItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    /**
     * Bit 4 only feeds the included binding, while a click reads mViewModel at tap time.
     */
    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared together, so a setter running during the pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CoverageAndCostDeductibleTrackerItemState infoItem = this.mInfoItem;
        CoverageAndCostsViewModel viewModel = this.mViewModel;
        // Example: after setInfoItem alone dirtyFlags is 2, and 2 & 10 = 2 runs the item block,
        // while 2 & 12 = 0 leaves the view model untouched.
        long infoItemDirtyFlags = dirtyFlags & 10;
        Boolean infoItemIsFamilyPlan = null;
        String deductibleLimitHeading = null;
        int maxProgress;
        String oopLimitHeading;
        boolean isHYPWLinkShow;
        int oopLimitMetVisibility;
        String trackProgressHeading;
        int dhmoVisibility;
        int deductibleLimitMetVisibility;
        if (infoItemDirtyFlags != 0) {
            String deductibleLimit;
            Boolean infoItemIsOopLimitMet;
            Boolean infoItemIsDhmo;
            Integer infoItemGetMaxProgress;
            Boolean infoItemIsDeductibleLimitMet;
            String infoItemThresholdAmount;
            Boolean infoItemIsHYPWLinkShow;
            // With a null item every value stays null; safeUnbox turns these into false and 0, so
            // max progress is 0, the flag-driven views are GONE and the included card is hidden.
            if (infoItem != null) {
                infoItemIsFamilyPlan = infoItem.isFamilyPlan();
                deductibleLimit = infoItem.getDeductibleLimit();
                infoItemIsOopLimitMet = infoItem.isOopLimitMet();
                infoItemIsDhmo = infoItem.isDhmo();
                infoItemGetMaxProgress = infoItem.getMaxProgress();
                infoItemIsDeductibleLimitMet = infoItem.isDeductibleLimitMet();
                infoItemThresholdAmount = infoItem.getThresholdAmount();
                infoItemIsHYPWLinkShow = infoItem.isHYPWLinkShow();
            } else {
                deductibleLimit = null;
                infoItemIsOopLimitMet = null;
                infoItemIsDhmo = null;
                infoItemGetMaxProgress = null;
                infoItemIsDeductibleLimitMet = null;
                infoItemThresholdAmount = null;
                infoItemIsHYPWLinkShow = null;
            }
            boolean isFamilyPlan = ViewDataBinding.safeUnbox(infoItemIsFamilyPlan);
            deductibleLimitHeading = String.format(this.valueText.getResources().getString(R.string.deductible_limit_heading), deductibleLimit);
            boolean isOopLimitMet = ViewDataBinding.safeUnbox(infoItemIsOopLimitMet);
            boolean isDhmo = ViewDataBinding.safeUnbox(infoItemIsDhmo);
            maxProgress = ViewDataBinding.safeUnbox(infoItemGetMaxProgress);
            boolean isDeductibleLimitMet = ViewDataBinding.safeUnbox(infoItemIsDeductibleLimitMet);
            oopLimitHeading = String.format(this.amountText.getResources().getString(R.string.out_of_pocket_limit_heading), infoItemThresholdAmount);
            isHYPWLinkShow = ViewDataBinding.safeUnbox(infoItemIsHYPWLinkShow);
            // Bits 16 to 2048 record which side of each flag was taken, in the local copy only;
            // for example, a family plan adds 128 and any other item adds 64.
            if (infoItemDirtyFlags != 0) {
                dirtyFlags |= isFamilyPlan ? 128 : 64;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= isOopLimitMet ? 2048 : 1024;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= isDhmo ? 512 : 256;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= isDeductibleLimitMet ? 32 : 16;
            }
            trackProgressHeading = this.labelText.getResources().getString(isFamilyPlan ? R.string.track_family_progress_heading : R.string.track_the_progress_heading);
            oopLimitMetVisibility = isOopLimitMet ? View.VISIBLE : View.GONE;
            dhmoVisibility = isDhmo ? View.VISIBLE : View.GONE;
            deductibleLimitMetVisibility = isDeductibleLimitMet ? View.VISIBLE : View.GONE;
        } else {
            trackProgressHeading = null;
            oopLimitHeading = null;
            dhmoVisibility = 0;
            oopLimitMetVisibility = 0;
            deductibleLimitMetVisibility = 0;
            maxProgress = 0;
            isHYPWLinkShow = false;
        }
        long viewModelDirtyFlags = dirtyFlags & 12;
        if ((dirtyFlags & 10) != 0) {
            this.dividerA.setVisibility(deductibleLimitMetVisibility);
            this.dividerB.setVisibility(oopLimitMetVisibility);
            this.dividerC.setVisibility(dhmoVisibility);
            // The DeductibleTrackerBindings adapters receive the whole item, possibly null, rather
            // than values worked out here.
            DeductibleTrackerBindings.dtDeductibleDivider(this.dividerC, infoItem);
            TextViewBindingAdapter.setText(this.valueText, deductibleLimitHeading);
            this.valueText.setVisibility(dhmoVisibility);
            DeductibleTrackerBindings.dtDeductibleLimit(this.valueText, infoItem);
            DeductibleTrackerBindings.dtDeductibleLimitGuideline(this.guidelineStart, infoItem);
            DeductibleTrackerBindings.dtDividerStartGuideLine(this.guidelineEnd, infoItem);
            TextViewBindingAdapter.setText(this.labelText, trackProgressHeading);
            DeductibleTrackerBindings.dtOopLimitHeading(this.amountText, infoItem);
            TextViewBindingAdapter.setText(this.amountText, oopLimitHeading);
            DeductibleTrackerBindings.dtPaidAmount(this.statusText, infoItem);
            DeductibleTrackerBindings.dtPhaseHeading(this.descriptionText, infoItem);
            // setMax runs before dtProgressBar, so any progress that adapter sets is clamped by
            // ProgressBar against the new maximum.
            this.progressBar.setMax(maxProgress);
            DeductibleTrackerBindings.dtProgressBar(this.progressBar, infoItem);
            DeductibleTrackerBindings.dtProgressBarLabel(this.infoText, infoItem);
            DeductibleTrackerBindings.dtRemainingAmount(this.detailText, infoItem);
            DeductibleTrackerBindings.dtRemainingAmountHeading(this.helpText, infoItem);
            this.deductibleInfo.setInfoItem(infoItem);
            ViewBindingsKt.setVisibleOrGone(this.deductibleInfo.getRoot(), isHYPWLinkShow);
            DeductibleTrackerBindings.startGuideLineProgressLabel(this.guidelineBottom, infoItem);
        }
        // Runs only on full refresh passes, at construction and on invalidateAll.
        if ((dirtyFlags & 8) != 0) {
            ViewBindingsKt.enableAccessibilityHeader(this.labelText, true);
            this.actionButton.setOnClickListener(this.mCallback1);
        }
        if (viewModelDirtyFlags != 0) {
            this.deductibleInfo.setViewModel(viewModel);
        }
        // Runs on every pass, after the included binding has received the new item and view model.
        ViewDataBinding.executeBindingsOn(this.deductibleInfo);
    }
}
