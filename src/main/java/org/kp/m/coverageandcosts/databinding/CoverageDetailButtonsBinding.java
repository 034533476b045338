/*
 * Holds the views of a fixed row with a title, a description, dividers and two buttons, and has no
 * variables or observed data. Its flag handling only tracks whether the first pass has run:
 * construction sets bit 0x1, and executeBindings clears it.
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

public class CoverageDetailButtonsBinding extends CoverageDetailRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root layout at 0 and the six views with ids at 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.descriptionTextView, 2);
        sViewsWithIds.put(R.id.lineDividerView, 3);
        sViewsWithIds.put(R.id.stayButton, 4);
        sViewsWithIds.put(R.id.lineDivider1View, 5);
        sViewsWithIds.put(R.id.leaveButton, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public CoverageDetailButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CoverageDetailButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot assigned above; for example, bindings[6] is the leaveButton
        // view and bindings[1] is titleTextView.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[5]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as set while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
