/*
 * Concrete binding for the activity_mfa_help layout, which has no variables or expressions. Its
 * only state is a dirty flag that invalidateAll sets to 1 and executeBindings clears without
 * touching any view. hasPendingBindings simply reports whether that flag is non-zero.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityMfaHelpBindingImpl extends ActivityMfaHelpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ActivityMfaHelpBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a one-slot array, with no includes and no id-only views, because both
        // tables are null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    /**
     * There are no expressions, so a pass only resets the flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    public ActivityMfaHelpBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The count of 0 means no observable slots; flags start at -1 and invalidateAll replaces
        // them with 1.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
