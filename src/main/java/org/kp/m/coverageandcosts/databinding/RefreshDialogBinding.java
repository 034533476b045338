/*
 * Fills the CoverageSummaryBinding view fields for a dialog layout and binds no data. There are no
 * variables and no observed fields, and executeBindings only clears the dirty bits. Every view
 * except the root is looked up by id through sViewsWithIds.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;

public class RefreshDialogBinding extends CoverageSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 6 map to these ids and slot 0 is the root, which gives the 7 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.descriptionTextView, 2);
        sViewsWithIds.put(R.id.lineDividerView, 3);
        sViewsWithIds.put(R.id.refreshButton, 4);
        sViewsWithIds.put(R.id.lineDivider1View, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
    }

    public RefreshDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RefreshDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in the order 6, 2, 5, 3, 4, 1, which must match its
        // constructor parameters; the root stays here as rootLayout.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[2], (View) bindings[5], (View) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id, so no variable is ever rejected, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The pass only resets mDirtyFlags, so hasPendingBindings reports false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
