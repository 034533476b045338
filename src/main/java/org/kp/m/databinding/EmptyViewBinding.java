/*
 * Holds one root view with no bound variables, so binding only tracks the flag that invalidateAll
 * sets and executeBindings clears.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class EmptyViewBinding extends CareGapsDetailFooterStateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.view.View contentView;
    public long dirtyFlags;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public EmptyViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: index 0 is the root view, kept as contentView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
    }

    public EmptyViewBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 0);

        dirtyFlags = -1;

        contentView = ((android.view.View) objArr[0]);
        contentView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags, which keeps
        // hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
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
        synchronized (this) {
            // Bit 1 is the only flag and means a full rebind is pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for every id without storing the object.
        boolean variableSet = true;

        return variableSet;
    }

}
