/*
 * Binds the pending claims screen layout, which has no bindable variables. Four slots are mapped:
 * the root layout by tag and the app bar, toolbar and list by id. invalidateAll sets one bit so
 * that hasPendingBindings reports true until the first pass, and executeBindings only clears that
 * bit. The flags are read and written only under the object's lock.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;

public class PendingClaimsBinding3 extends CoverageListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    static
    {
        // The app bar, toolbar and list are found by id in slots 1, 2 and 3; the root in slot 0 is
        // found by its tag.
        viewIdMap.put(R.id.pending_claims_appbar_layout, 1);
        viewIdMap.put(R.id.toolbar_pending_claims, 2);
        viewIdMap.put(R.id.recycler_view, 3);
    }

    public PendingClaimsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public PendingClaimsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass slot 3 ahead of slot 2, following the order of the superclass
        // constructor's parameters.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit exists only to make hasPendingBindings return true; no view reads it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            // The check runs inside the lock, so it cannot see a value half-way through
            // executeBindings clearing it.
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Nothing is written to views, so a pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }
}
