/*
 * Binds a layout whose only mapped view is a separator and which declares no variables, so its
 * dirty-flag cycle only ever holds the all-bindings flag 0x1. The public constructor maps the
 * views from the root and passes them to the second constructor. That constructor clears the
 * separator's tag, tags the root and calls invalidateAll to schedule the first pass.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DividerBinding extends OtherActionSeparatorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public DividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot is requested; with no includes and no id table, index 0 of the returned
        // array is the separator handed to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public DividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[0]
        );
        this.separatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the all-bindings flag listed in the mapping at the end of the class.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is applied to any view; clearing the flags only makes hasPendingBindings return
        // false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): all bindings
    flag mapping end*/
}
