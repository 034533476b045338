/*
 * Binds a single ImageView, which is also the layout root, to a CoBrandLogoItemState. The state's
 * contentDescription becomes the image's accessibility text, and its logoUrl goes to
 * ViewBindingsKt.loadImage. setItemState stores the state, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. When either bit is set, executeBindings reads both
 * properties and reapplies them.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dmc.BindingVariables;

public class ItemCoBrandLogoBindingImpl extends ItemCoBrandLogoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Bit 0x1 marks the item state dirty and 0x2 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public ItemCoBrandLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one slot holds the ImageView, which is the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    public ItemCoBrandLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[0]
        );
        this.logoImage.setTag(null);

        // Links the root view to this binding for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask 0x3 in executeBindings covers 0x2, so a full refresh takes the same path as
            // a new item state.
            mDirtyFlags = 0x2L;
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
        // Only the itemState id is accepted; any other id returns false.
        if (BindingVariables.itemState == variableId) {
            setItemState((org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // OR keeps a pending full-refresh bit, so 0x2 becomes 0x3.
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
        org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState itemState = mItemState;
        java.lang.String itemStateContentDescription = null;
        java.lang.String itemStateLogoUrl = null;

        // With a null item state both values stay null, so the description is cleared and
        // loadImage receives a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemState != null) {
                    // read itemState.contentDescription
                    itemStateContentDescription = itemState.getContentDescription();
                    // read itemState.logoUrl
                    itemStateLogoUrl = itemState.getLogoUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The content description is set only when the build SDK int is at least 4, while
            // loadImage runs in every case.
            if (getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(itemStateContentDescription);
            }
            ViewBindingsKt.loadImage(this.logoImage, itemStateLogoUrl);
        }
    }
}
