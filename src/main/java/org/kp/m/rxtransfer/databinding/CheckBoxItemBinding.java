/*
 * Binds a layout whose only mapped view is a CheckBox, taken from slot 0 of a one-slot mapping and
 * handed to the parent. It declares no variables and observes no fields, so a binding pass only
 * clears the dirty flag and leaves the CheckBox as the layout set it.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckBoxItemBinding extends RxAllergyCheckBoxBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll replaces it with 0x1.
     * Any nonzero value makes hasPendingBindings report true.
     */
    public long dirtyFlags = -1;

    public CheckBoxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, with no included layouts and no id table, so bindings[0] is the only
        // entry the next constructor can read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[0]
        );
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is read or pushed to the view, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
