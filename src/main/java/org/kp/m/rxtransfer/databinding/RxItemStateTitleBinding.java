/*
 * Binds the title of a PrescriptionHeaderItemState into a single TextView that is also the root.
 * setItemState stores the state, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings takes and clears the mask under the lock. If either bit was set, it
 * passes the title to PharmacyBindingAdapters.textOrContentUnavailable, or passes null when there
 * is no state.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.rxtransfer.BR;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.PrescriptionHeaderItemState;

public class RxItemStateTitleBinding extends PrescriptionHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final TextView titleView;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // No id map is needed because the only mapped view is the root at slot 0.
        viewIds = null;
    }

    public RxItemStateTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, which holds the root TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    public RxItemStateTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full refresh. It is assigned, not OR-ed, so it replaces a pending
            // bit 1, though both bits lead to the same title update.
            dirtyFlags = 2L;
        }

        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller the variable was not
        // accepted.
        if (BR.itemState == variableId) {
            setItemState((PrescriptionHeaderItemState)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable PrescriptionHeaderItemState itemState) {
        // mItemState is declared in PrescriptionHeaderBinding. It is written before the flag is
        // set, so the next executeBindings reads the new state.
        this.mItemState = itemState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyBitMask;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a change that arrives during the
            // update marks a fresh pass instead of being lost.
            dirtyBitMask = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PrescriptionHeaderItemState itemState = this.mItemState;
        // Mask 3 covers bit 1 (item state set) and bit 2 (invalidateAll). For example, after only
        // invalidateAll the mask is 2, and 2 & 3 = 2, so the title is read.
        String title = (dirtyBitMask & 3) != 0 && itemState != null
                ? itemState.getTitle()
                : null;

        if ((dirtyBitMask & 3) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleView, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes never trigger a rebind.
        return false;
    }

}
