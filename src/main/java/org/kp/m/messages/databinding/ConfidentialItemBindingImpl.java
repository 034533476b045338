/*
 * Binds one confidential-option checkbox row: a ConfidentialCheckboxSelectionItemState supplies
 * the checkbox label and a string-resource id for its accessibility description, and
 * executeBindings pushes both onto the CheckBox. Setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * same lock, and it updates the views only when the item-state bit or the full-rebind bit is set.
 * The view model is stored for the layout, but storing it marks nothing dirty and schedules no
 * rebind.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.app.messages.BindingVariables;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.ConfidentialCheckboxSelectionItemState;

public class ConfidentialItemBindingImpl extends ItemRecyclerviewCheckboxListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit set of pending changes: 0x1 means the item state changed and 0x4 means everything must
     * be rebound. Starting at -1 marks every bit dirty until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final CheckBox mCheckBox;

    public ConfidentialItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the inflated tree, with the root layout in slot
        // 0 and the checkbox in slot 1, and the next constructor reads the slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ConfidentialItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCheckBox = (CheckBox) bindings[1];
        this.mCheckBox.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, and until it runs hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x4 bit alone already makes every block in
                // executeBindings run.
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
        // Dispatches by generated variable id; returning false tells the caller this binding has
        // no such variable.
        if (BindingVariables.confidentialItemState == variableId) {
            setConfidentialItemState((ConfidentialCheckboxSelectionItemState) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((ComposeEpicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfidentialItemState(@Nullable ConfidentialCheckboxSelectionItemState ConfidentialItemState) {
        this.itemState = ConfidentialItemState;
        synchronized(this) {
            // Bit 0x1 is part of the 0x5 mask, so the next executeBindings recomputes the label
            // and the description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.confidentialItemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ComposeEpicViewModel ViewModel) {
        // Only stores the model: no dirty bit is raised and no rebind is requested, so a change
        // here alone does not refresh any view.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter called during binding
            // raises fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfidentialCheckboxSelectionItemState confidentialItemState = this.itemState;
        int confidentialItemStateContentDescription = 0;
        String contentDescriptionText = null;
        String confidentialItemStateConfidentialItem = null;

        // Mask 0x5 covers the item-state bit and the full-rebind bit; for example, flags of 0x1
        // after setConfidentialItemState give 0x1 & 0x5 = 1, so the texts are recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null state, the label stays null and the resource id stays 0, and both
                // values are still used below.
                if (confidentialItemState != null) {
                    // read confidentialItemState.contentDescription
                    confidentialItemStateContentDescription = confidentialItemState.getContentDescription();
                    // read confidentialItemState.confidentialItem
                    confidentialItemStateConfidentialItem = confidentialItemState.getConfidentialItem();
                }


                // read getRoot().getContext().getString(confidentialItemState.contentDescription)
                contentDescriptionText = getRoot().getContext().getString(confidentialItemStateContentDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // View.setContentDescription exists only from API level 4, hence the guard.
            if (getBuildSdkInt() >= 4) {
                this.mCheckBox.setContentDescription(contentDescriptionText);
            }
            ViewBindingsKt.setTextOrEmpty(this.mCheckBox, confidentialItemStateConfidentialItem);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.mCheckBox, confidentialItemStateContentDescription, null, confidentialItemStateConfidentialItem, null);
        }
    }
}
