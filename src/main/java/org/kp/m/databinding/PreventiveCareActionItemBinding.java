/*
 * Concrete binding for a row that renders a PreventiveCareActionItemState and routes its action
 * button to PreventiveCareViewModel.handleCareGapAction. The item state supplies the icon, title,
 * button text, subtitle and care gap detail. Each setter sets a dirty bit (0x1 item state, 0x2
 * view model) and requests a rebind, and invalidateAll sets 0x4. executeBindings reads and clears
 * the bits under the lock, then updates only the views whose inputs match the set bits. Clicks go
 * through a ClickCallback into _internalCallbackOnClick, which rereads the current fields at click
 * time instead of using values from the last binding pass.
 */
package org.kp.m.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PreventiveCareActionItemBinding extends org.kp.m.databinding.PreventiveCarePlanSectionBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * The root ConstraintLayout from bindings[0]; here it is used only to clear its tag.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener created in the constructor with source id 1. Only a full rebind attaches it,
     * and every click ends in _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts at -1, but invalidateAll in the constructor replaces it with 4 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public PreventiveCareActionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings finds five views at indexes 0 to 4, which the next constructor unpacks into
        // the inherited fields and mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PreventiveCareActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each view. setRootTag then attaches this
        // binding to the root so it can be looked up from the view.
        this.actionButton.setTag(null);
        this.planIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks a full rebind. Since 4 & 0x7 and 4 & 0x5 are both non-zero,
                // every update block runs, and only this bit reattaches the click listener.
                mDirtyFlags = 4L;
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
        // Ids 5 and 282 are the ids the matching setters pass to notifyPropertyChanged. Unknown
        // ids return false so the caller knows the variable belongs elsewhere.
        if (5 == variableId) {
            setActionItemState((org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareActionItemState) variable);
        }
        else if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; the next pass then hands null strings and an icon of 0 to the adapters.
     */
    public void setActionItemState(@Nullable org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareActionItemState ActionItemState) {
        this.itemState = ActionItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock keeps a bit set by a concurrent setter
            // for the next pass rather than losing it.
            mDirtyFlags = 0;
        }
        java.lang.String careGapSubTitle = null;
        java.lang.String actionsButtonText = null;
        java.lang.String careGapNumber = null;
        int planIconImageResource = 0;
        org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareActionItemState actionItemState = this.itemState;
        java.lang.String title = null;
        java.lang.String careGapTitle = null;
        kotlin.jvm.functions.Function4 handleClickOnLinkedSubText = null;
        org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapDetail preventiveCareGapDetail = null;
        org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel viewModel = this.viewModel;

        // Mask 0x7: the linked subtitle needs values from both the item state and the view model,
        // so a change to either, or a full rebind, recomputes them.
        if ((dirtyFlags & 0x7L) != 0) {



                if (actionItemState != null) {
                    // read actionItemState.subTitle
                    careGapSubTitle = actionItemState.getSubTitle();
                    // read actionItemState.preventiveCareDetail
                    preventiveCareGapDetail = actionItemState.getPreventiveCareDetail();
                }
                if (viewModel != null) {
                    // read viewModel.handleClickOnLinkedSubText
                    handleClickOnLinkedSubText = viewModel.getHandleClickOnLinkedSubText();
                }


                // The care gap detail is nested in the item state. If the state or its detail is
                // null, the number and name stay null and are still passed on.
                if (preventiveCareGapDetail != null) {
                    // read preventiveCareGapDetail.careGapNumber
                    careGapNumber = preventiveCareGapDetail.getCareGapNumber();
                    // read preventiveCareGapDetail.careGapName
                    careGapTitle = preventiveCareGapDetail.getCareGapName();
                }
        }
        // Mask 0x5: the title, icon and button text come only from the item state. Example: a
        // view-model-only change leaves bits 0x2, and 2 & 5 is 0, so these reads are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (actionItemState != null) {
                    // read actionItemState.title
                    title = actionItemState.getTitle();
                    // read actionItemState.icon
                    planIconImageResource = actionItemState.getIcon();
                    // read actionItemState.buttonText
                    actionsButtonText = actionItemState.getButtonText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The button's text and content description both take actionsButtonText, null
            // included; the icon gets the item's resource id or 0.
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.actionButton, actionsButtonText);
            org.kp.mobile.core.ViewBindingsKt.setImageSrc(this.planIcon, planIconImageResource);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleText, title);
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(actionsButtonText);
            }
        }
        // Mask 0x4: the listener never changes, so attaching it once per full rebind is enough and
        // setters do not redo it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        // Receives the subtitle text, the view model's click handler and the care gap name and
        // number together, so the linked text and its click target stay in step.
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.m.dashboard.preventivecare.view.HealthInfoBindingAdapters.autoLinkClickWithUnderline(this.titleText, careGapSubTitle, handleClickOnLinkedSubText, careGapTitle, careGapNumber);
        }
    }
    /**
     * Runs when the action button is clicked; sourceId and the clicked view are not read. Nothing
     * happens unless both the view model and the item state are set when the click arrives.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionItemState
        org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareActionItemState actionItemState = this.itemState;
        // viewModel
        org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel viewModel = this.viewModel;

        // inline null check

        if ((viewModel != null) & (actionItemState != null)) {
            // actionItemState.preventiveCareDetail
            org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapDetail preventiveCareDetail = actionItemState.getPreventiveCareDetail();
            // viewModel.getViewState()
            androidx.lifecycle.LiveData<java.lang.Object> VMViewStateGetValue = viewModel.getViewState();

            // The action needs the selected proxy from the current view state. If the LiveData is
            // null, or getValue() returns null because no state has been posted yet, the click is
            // dropped without calling the view model.
            if (VMViewStateGetValue != null) {
                org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSectionViewState CastObjectToPreventiveCareSectionViewState = (org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSectionViewState) (VMViewStateGetValue.getValue());
                if (CastObjectToPreventiveCareSectionViewState != null) {
                    viewModel.handleCareGapAction(preventiveCareDetail, CastObjectToPreventiveCareSectionViewState.getSelectedProxy());
                }
            }
        }
    }
}
