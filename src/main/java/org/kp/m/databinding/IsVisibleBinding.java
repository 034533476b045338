/*
 * A concrete ProfileSettingsSeparatorBinding that maps a layout with one view, its root container.
 * It accepts one variable, under id 133, and stores it in the inherited showSeparator field. Its
 * dirty flags only mark and clear state. executeBindings resets mDirtyFlags without touching any
 * view, and onFieldChange observes nothing.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IsVisibleBinding extends ProfileSettingsSeparatorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.view.View container;
    // we initialize each binding to invalid.
    public long mDirtyFlags = -1;

    public IsVisibleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot. With no includes and no id map, slot 0 receives the root
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public IsVisibleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.view.View) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 only. hasPendingBindings then reports true until executeBindings sets
            // the flags back to 0.
            mDirtyFlags = 2;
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
        // Any id other than 133 returns false, which tells the caller this binding has no such
        // variable.
        if (133 == variableId) {
            setIsVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsVisible(@Nullable Boolean IsVisible) {
        // Only stores the value into showSeparator. No dirty bit is set and no rebind is requested
        // here.
        this.showSeparator = IsVisible;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
