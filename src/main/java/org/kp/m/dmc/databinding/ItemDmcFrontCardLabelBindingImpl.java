/*
 * Binds one front-card label row from a FrontCardItemState. setItemState stores the state in
 * mItemState, sets dirty bit 0x1 and requests a rebind; executeBindings applies the state's label
 * TextResource to labelText. invalidateAll sets bit 0x4, and the 0x5 mask lets either bit trigger
 * the update. setViewModel stores the model without marking anything dirty, since the label does
 * not depend on it.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.BindingVariables;

public class ItemDmcFrontCardLabelBindingImpl extends ItemDmcFrontCardLabelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Taken from slot 0 and kept here; the label from slot 1 goes to the parent.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public ItemDmcFrontCardLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are enough: root layout and label, with no extra ids or includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemDmcFrontCardLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.labelText.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // itemState and viewModel are accepted; any other id returns false.
        if (BindingVariables.itemState == variableId) {
            setItemState((org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState ItemState) {
        // Bit 0x1 lies in the 0x5 mask, so the next pass reapplies the label.
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel ViewModel) {
        // Stores only; no rebind follows, because the label reads just the item state.
        this.mViewModel = ViewModel;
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
            mDirtyFlags = 0;
        }
        org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState itemState = this.mItemState;

        org.kp.m.core.textresource.TextResource itemstateGetLabelRes = null;

        // Both the new-state bit and the full-refresh bit lead here; a null state leaves the
        // resource null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemState != null) {
                    // read itemState.labelRes
                    itemstateGetLabelRes = itemState.getLabelRes();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setTextResource receives null when there is no item state.
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.labelText, itemstateGetLabelRes);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
