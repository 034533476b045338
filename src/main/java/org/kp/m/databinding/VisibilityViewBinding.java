/*
 * Binds a layout whose single view is a plain View kept as statusView, with one boolean variable.
 * setVariable accepts only id 133 and stores the value in the inherited mShowSeparator field. No
 * dirty bit is set for it and executeBindings only clears the flags, so nothing in this class
 * changes the view in response.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityViewBinding extends ProfileSettingsSeparatorBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags = -1L;

    @NonNull
    public final View statusView;

    public VisibilityViewBinding(@Nullable DataBindingComponent rootBindingComponent, @NonNull View root) {
        this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 1,
                VisibilityViewBinding.includedLayouts, VisibilityViewBinding.viewsWithIds));
    }

    public VisibilityViewBinding(DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
        // Local field count 0 and a one-slot mapBindings array: slot 0 is the status view, and no
        // observable is registered.
        super(rootBindingComponent, root, 0);
        this.statusView = (View) bindings[0];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set, and executeBindings clears it without acting on it.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnCondition;
        // Any other id returns false and stores nothing.
        if (133 == variableId) {
            setIsVisible((Boolean) variable);
            returnCondition = true;
        } else {
            returnCondition = false;
        }
        return returnCondition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setIsVisible(@Nullable Boolean isVisible) {
        // The setter's name differs from the field it writes; a null Boolean is stored as null.
        this.mShowSeparator = isVisible;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
