/*
 * Binds a layout whose single root view has no bound values, so binding only tracks and clears the
 * pending flag. The constructor maps the one view, clears its tag and marks a full rebind.
 * executeBindings just resets dirtyFlags to 0. After that, hasPendingBindings reports false until
 * invalidateAll runs again.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaceholderViewBinding extends ItemTodoListFooterBinding {

    // views
    public final View rootView;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;

    // bit 0: rebind all
    public long dirtyFlags = -1;
    public PlaceholderViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one slot, the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    public PlaceholderViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks bit 0 so the view counts as pending until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bit 0 is ever set here, so this is true just between invalidateAll and the next
            // pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, because the class has no field to hold a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no view to update, clearing the flags under the lock is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
