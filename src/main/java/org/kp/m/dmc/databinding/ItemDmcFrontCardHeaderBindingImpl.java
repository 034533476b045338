/*
 * Binds the header TextView, which is the layout root, to FrontCardItemState.header. setItemState
 * stores the state, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock and resets the text when the 0x5 mask
 * matches. The view model can be set through setVariable, but it is only stored and is never read
 * during binding.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dmc.BindingVariables;

public class ItemDmcFrontCardHeaderBindingImpl extends ItemDmcFrontCardHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Bit 0x1 marks the item state dirty and 0x4 a full refresh; no bit is used for the view
     * model.
     */
    public long mDirtyFlags = -1L;

    public ItemDmcFrontCardHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one slot holds the TextView that forms the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    public ItemDmcFrontCardHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.headerText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 & 0x5 is nonzero, so a full refresh rewrites the header text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Both itemState and viewModel ids return true, even though only the item state reaches
        // the view.
        if (BindingVariables.itemState == variableId) {
            setItemState((org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so the view
        // is unchanged until another change triggers a pass.
        this.mViewModel = ViewModel;
    }

    public void setItemState(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // OR keeps a pending 0x4, giving 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags together under the lock keeps bits set later for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState itemState = mItemState;
        java.lang.String itemStateHeader = null;

        // Example: after only setItemState the flags are 0x1, and 0x1 & 0x5 is 0x1, so the header
        // is reread; a null state leaves it null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemState != null) {
                    // read itemState.header
                    itemStateHeader = itemState.getHeader();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null header clears the TextView.
            TextViewBindingAdapter.setText(this.headerText, itemStateHeader);
        }
    }
}
