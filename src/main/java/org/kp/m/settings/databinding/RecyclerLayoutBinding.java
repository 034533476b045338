/*
 * Binds a layout whose only mapped view is a RecyclerView in slot 0, which it hands to the
 * MfaActivityBinding parent as recyclerView. There are no variables or expressions, so
 * invalidateAll only sets a flag that executeBindings clears, and hasPendingBindings is true only
 * between those two calls.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerLayoutBinding extends MfaActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds = null;

    public RecyclerLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root. viewsWithIds is null because no other view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    public RecyclerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[0]);

        this.recyclerView.setTag(null);

        setRootTag(root);
        // Sets the flags to 1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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

            // Returns true for any id and keeps nothing, since this layout has no variables to
            // store.
            return true;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized(this) {
            // There is nothing to apply to the views; only the flags are reset, under the same
            // lock invalidateAll uses.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
