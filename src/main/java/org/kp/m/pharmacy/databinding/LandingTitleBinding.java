/*
 * Binds one title TextView, which is also the layout's root, to an ActionItemsTitleItemState, with
 * no click handling. Setting the item state sets bit 0 and requests a rebind, and invalidateAll
 * replaces the flags with bit 1. executeBindings clears the flags under the lock and rewrites the
 * title through the pharmacy text adapter whenever either bit is set.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ActionItemsTitleItemState;

public class LandingTitleBinding extends ItemActionTitleRowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final TextView titleView;

    // bit 0: item state changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public LandingTitleBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // Only one view is mapped; index 0 is the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public LandingTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes no view arguments, so this class holds the title view itself.
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        ActionItemsTitleItemState titleItemState = mItemState;
        // Mask 0b11 covers bits 0 and 1. Unlike the other bindings here, bit 1 is the full-rebind
        // bit because there is no view-model variable.
        long itemStateDirty  = dirtyFlags & 0b11;
        if (itemStateDirty != 0) {
            // A null item state leaves the title null, and that null is passed to the adapter as
            // is.
            if (titleItemState != null) {
                title = titleItemState.getTitle();
            }
        }

        if ((dirtyFlags & 0b11) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleView, title);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with bit 1, which the 0b11 mask treats as a full rebind.
            this.dirtyFlags = 0b10;
        }
        this.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((ActionItemsTitleItemState)value);
        } else {
            // Only itemState is accepted; viewModel and every other id return false.
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    public void setItemState(@Nullable ActionItemsTitleItemState ItemState) {
        // Assigned before the flag is set, so the next pass reads the new state.
        this.mItemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }


}
