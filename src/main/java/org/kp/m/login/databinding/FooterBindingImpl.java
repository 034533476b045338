/*
 * Gives the footer layout a binding whose only view is its ConstraintLayout root. invalidateAll
 * sets the single dirty bit and schedules a rebind, and executeBindings clears that bit without
 * touching the view. As a result, hasPendingBindings is true only between those two calls.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implementation of {@link FooterBinding}; the layout has no bound variables.
 */
@SuppressWarnings("unused")
public class FooterBindingImpl extends FooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * @param bindingComponent The DataBindingComponent which provides instances of BindingAdapters
     * @param root             The root View of the inflated layout.
     */
    @SuppressWarnings("UnusedDeclaration")
    public FooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the array length; only the root, at index 0, is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @SuppressWarnings({"UnusedDeclaration", "SameParameterValue"})
    public FooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 is replaced at once by invalidateAll's 1; either value makes hasPendingBindings
        // report true until the first rebind.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((String) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
