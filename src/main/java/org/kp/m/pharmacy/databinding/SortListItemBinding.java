/*
 * Binds one sort option row whose root is the option TextView itself: setItemState stores a
 * SortByItemState, sets dirty bit 1 and requests a rebind, and executeBindings writes the state's
 * sort label through PharmacyBindingAdapters.textOrContentUnavailable. Bit 2 marks a full rebind
 * from invalidateAll, so mask 3 covers both cases.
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
import org.kp.m.pharmacy.sortlist.viewmodel.itemstate.SortByItemState;

public class SortListItemBinding extends SortByViewBinding {
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;

    public SortListItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot: the root view at index 0 is also the sortOptionText that the superclass binds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includedLayouts, sViewsWithIds));
    }

    public SortListItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[0]);
        this.sortOptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter on another thread either lands in this
        // pass or keeps its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String sortByLabel = null;
        SortByItemState sortByItemState = this.itemState;
        // A null item state leaves the label null, and the adapter decides how the row shows it.
        if ((dirtyFlags & 3) != 0 && sortByItemState != null) {
            sortByLabel = sortByItemState.getSortByLabel();
        }
        if ((dirtyFlags & 3) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.sortOptionText, sortByLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set; with mask 3 the next pass rewrites the label from whatever item
            // state is stored.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setItemState(@Nullable SortByItemState sortByItemState) {
        this.itemState = sortByItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only itemState is accepted; any other id, including viewModel, returns false.
        if (BR.itemState != variableId) {
            return false;
        }
        setItemState((SortByItemState) obj);
        return true;
    }
}
