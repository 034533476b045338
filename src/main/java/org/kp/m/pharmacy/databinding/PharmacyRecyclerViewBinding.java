/*
 * Binds a layout whose only tracked view is a RecyclerView and which has no bound variables, so
 * its binding pass does nothing but clear the pending flag. The constructor maps one view slot and
 * hands slot 0 to the superclass as the recycler view. It then ends with invalidateAll, which sets
 * flag 1 and requests a rebind.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PharmacyRecyclerViewBinding extends OrderStatusListBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = null;

    public PharmacyRecyclerViewBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Requests a single view slot, with no included layouts and no id map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includedLayouts, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view is updated here; clearing the flags is what makes hasPendingBindings return
            // false after a bind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so every field change is reported as unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }

    public PharmacyRecyclerViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 0 observable fields and the view in slot 0 as the recycler view.
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[0]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
