/*
 * Binds a layout whose only mapped view is a root ConstraintLayout and which declares no
 * variables, so there is nothing to push into views. The constructor clears the root tag and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then just clears the
 * flags, after which hasPendingBindings reports false.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RxAutoRefillEstimatesBinding extends OrderDetailsSeparatorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;

    public RxAutoRefillEstimatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public RxAutoRefillEstimatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this binding is never marked dirty from outside.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No views depend on variables, so this pass only marks the work as done.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
