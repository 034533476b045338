/*
 * Binds a layout that holds a single separator view to a Boolean flag. The constructor maps the
 * separator, clears its tag and sets the rebind-all bit. executeBindings only clears dirtyFlags
 * and never updates the separator. setIsVisible stores its value in mFlag without setting a bit or
 * requesting a rebind.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding extends ItemHomeSepratorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;

    // bit 1: rebind all
    public long dirtyFlags = -1;
    public VisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one slot, the separator at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    public VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            );
        this.separatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the rebind-all bit; no setter here sets any other bit.
                dirtyFlags = 0x2L;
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
        // A null passes the Boolean cast and is stored as is; a value of another type makes the
        // cast throw.
        if (133 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    public void setIsVisible(@Nullable Boolean IsVisible) {
        // Only stores the value: hasPendingBindings stays as it was and no pass is scheduled.
        this.mFlag = IsVisible;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, so after it hasPendingBindings reports false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
