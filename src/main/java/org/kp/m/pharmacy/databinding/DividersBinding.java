/*
 * Binds a category-separator row: the constructor looks up a root ConstraintLayout (index 0) and
 * three divider views (indexes 1 to 3) once and hands the dividers to the base class. mDirtyFlags
 * holds pending work. invalidateAll sets bit 2 and requests a rebind, and executeBindings only
 * clears the flags, because no view property here takes a data value. setVariable routes the
 * itemState id to its setter and returns false for any other id.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.CategorySeparatorItemState;

public class DividersBinding extends RefillReminderCategorySeparatorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public DividersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree for 4 views. sViewsWithIds places the three
        // dividers, which have ids, at indexes 1 to 3, and the tagged root goes to index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DividersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (View) bindings[2], (View) bindings[1]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the single full-rebind bit 2.
        this.mDirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root, then setRootTag attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((CategorySeparatorItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable CategorySeparatorItemState itemState) {
        // Only stores the state. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.itemState = itemState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    static {
        sIncludes = null;
        // Maps each divider's id to its slot in the bindings array; these views have ids but no
        // bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_top, 1);
        sViewsWithIds.put(R.id.divider_middle, 2);
        sViewsWithIds.put(R.id.divider_bottom, 3);
    }
}
