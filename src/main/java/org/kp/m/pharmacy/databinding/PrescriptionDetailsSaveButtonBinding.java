/*
 * Binds a save-button row to an AmountOptionSaveNewSelectionItemState and a
 * PrescriptionDetailViewModel. The root ConstraintLayout holds a DrawableCenterButton and a
 * divider; the divider is found by resource id and is otherwise not touched. Setters mark dirty
 * bits and request a rebind, and executeBindings consumes them. It attaches the click listener on
 * a full invalidate, and it sets the button's text and content description from the item state
 * when the item-state or full-invalidate bit is set. A click goes to _internalCallbackOnClick,
 * which calls updateDaysOfSupplySelection on whichever view model is set at that moment.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class PrescriptionDetailsSaveButtonBinding extends ItemStatePrescriptionDetailSaveNewCollectionBinding implements ClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L at first, then 0x4 after the constructor. The bits are 0x1 for item state, 0x2 for view
     * model and 0x4 for full invalidate.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener onClickListener;

    public PrescriptionDetailsSaveButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views. Index 0 is the root, index 1 the save button, and index 2
        // the divider that sViewsWithIds maps by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PrescriptionDetailsSaveButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The divider from index 2 and the button
        // from index 1 are passed to the superclass in that order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (org.kp.m.widget.DrawableCenterButton) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the button get their tags cleared; the divider was located by id.
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, so the next pass both attaches the listener and
                // refreshes the button text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionSaveNewSelectionItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionSaveNewSelectionItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            // 0x1 & 0x5 = 0x1, so the button text refreshes, but 0x1 & 0x4 = 0, so the listener is
            // not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 matches neither mask, so a new view model changes no view; it is used on the
            // next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Copies and clears under the setters' lock, so a bit set during the pass survives
            // into the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemStateSaveNewSelectionButtonTextResId = null;
        java.lang.String viewModelItemStateSaveNewSelectionButtonTextAdaResId = null;
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionSaveNewSelectionItemState itemState = this.itemState;

        // With a null itemState both strings stay null, and the button then gets null text and a
        // null description.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.saveNewSelectionButtonTextResId
                    viewModelItemStateSaveNewSelectionButtonTextResId = itemState.getSaveNewSelectionButtonTextResId();
                    // read itemState.saveNewSelectionButtonTextAdaResId
                    viewModelItemStateSaveNewSelectionButtonTextAdaResId = itemState.getSaveNewSelectionButtonTextAdaResId();
                }
        }
        // The listener is final, so attaching it on full invalidates alone is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.saveButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, viewModelItemStateSaveNewSelectionButtonTextResId);
            // The content description is set only when getBuildSdkInt() returns 4 or more, and it
            // comes from a separate string in the item state.
            if(getBuildSdkInt() >= 4) {
                this.saveButton.setContentDescription(viewModelItemStateSaveNewSelectionButtonTextAdaResId);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel viewModel = this.viewModel;



        // The view model is read when the click happens, and if none is set the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.updateDaysOfSupplySelection();
        }
    }
    // flag mapping
    //         flag 0 (0x1L): itemState
    //         flag 1 (0x2L): viewModel
    //         flag 2 (0x4L): null
    static {
        sIncludes = null;
        // Maps button_divider_view to index 2 so that mapBindings places the divider in that slot
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_divider_view, 2);
    }
}
