/*
 * Binds a layout whose only view is a TextView root, which is passed to PhoneNumberListBinding as
 * its phone number view. With no id map, mapBindings finds that single view in slot 0. The
 * constructor then clears the view's tag, registers the root and calls invalidateAll. No variables
 * or observed fields feed any view, so executeBindings only clears the dirty flag.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTitleBinding extends PhoneNumberListBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x1, which hasPendingBindings
     * reports as pending until executeBindings zeroes it.
     */
    public long dirtyFlags = -1;

    @SuppressWarnings({"unchecked","deprecation"})
    public ItemTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root TextView is the only bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    public ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag mapBindings used to locate the root TextView.
        this.phoneNumberView.setTag(null);
        setRootTag(root);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
