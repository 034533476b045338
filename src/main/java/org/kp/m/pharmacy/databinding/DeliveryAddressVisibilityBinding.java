/*
 * Shows or hides a single container view based on the shouldDisplay flag of an
 * AddressBottomViewItemState. Setting the item state marks bit 0x1 dirty and requests a rebind,
 * and invalidateAll marks bit 0x2. The next executeBindings pass takes and clears these flags
 * under the object lock, then updates the container's visibility. Changes inside the item state
 * object are not observed, so a new state must be set for the view to change.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressBottomViewItemState;

public class DeliveryAddressVisibilityBinding extends DeliveryAddressBottomViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public DeliveryAddressVisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view slot is mapped, because the root container is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public DeliveryAddressVisibilityBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0 , (android.view.View) bindings[0]);

        this.containerView.setTag(null);
        setRootTag(root);
        // This forces a first pass, so the container's visibility is set even if no item state is
        // ever supplied.
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((AddressBottomViewItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable AddressBottomViewItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            // OR-ing keeps any pending invalidateAll bit, so setting a state before the first pass
            // still runs the full bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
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
            mDirtyFlags = 0;
        }
        boolean itemStateShouldDisplay = false;
        AddressBottomViewItemState itemState = this.itemState;

        // Mask 0x3 covers both the item state bit and the invalidate-all bit. With a null item
        // state the flag stays false, so clearing the state hides the container.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemState != null) {
                    // read itemState.shouldDisplay
                    itemStateShouldDisplay = itemState.getShouldDisplay();
                }
            ViewBindingsKt.setVisibleOrGone(this.containerView, itemStateShouldDisplay);
        }
    }
}
