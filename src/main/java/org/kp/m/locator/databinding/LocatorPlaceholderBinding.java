/*
 * Binds a layout with a single bottom view and no variables, so its only work is to keep the
 * rebind bookkeeping in step. invalidateAll sets one dirty bit and requests a rebind, and
 * executeBindings only clears the flags, which makes hasPendingBindings false again.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LocatorPlaceholderBinding extends ItemPharmacyBottomViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public LocatorPlaceholderBinding(@Nullable DataBindingComponent param1, @NonNull View param2) {
        this(param1, param2, mapBindings(param1, param2, 1, sIncludes, sViewsWithIds));
    }

    public LocatorPlaceholderBinding(DataBindingComponent param1, View param2, Object[] param3) {
        // The one mapped view, slot 0, becomes the bottom view, and 0 observed local fields leave
        // onFieldChange with nothing to handle.
        super(param1, param2, 0, (View) param3[0]);
        this.bottomView.setTag(null);
        this.setRootTag(param2);
        this.invalidateAll();
    }

    /**
     * There are no views to update, so clearing the flags is the whole pass.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing the value, so a caller sees success although nothing
     * is bound.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
