/*
 * Maps the search bar's root, text view and icon into this binding. There are no variables or
 * observed fields, so a rebind only resets the dirty flag.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public class SearchActionBarBindingImpl extends SearchActionBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both child views are found by id, at slots 1 and 2, while the root takes slot 0, giving
        // three slots in all.
        sViewsWithIds.put(R.id.facility_search, 1);
        sViewsWithIds.put(R.id.search_icon, 2);
    }

    public final ConstraintLayout constraintLayout;
    public long mDirtyFlags;

    public SearchActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SearchActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]
        );
        this.mDirtyFlags = -1;
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks the pending first pass; after construction, only this method sets a
            // bit.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag, so hasPendingBindings turns false without any view
            // being changed.
            this.mDirtyFlags = 0;
        }
    }
}
