/*
 * Binds a layout whose only mapped view is a divider and which declares no variables. The binding
 * follows the usual dirty-flag cycle: the constructor invalidates and requests a rebind.
 * executeBindings has nothing to push, so it only clears the flag.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class SingleViewBinding extends InfoSeparatorBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 1, so hasPendingBindings reports
     * true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    public SingleViewBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings returns one entry, index 0, which is the divider.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includedLayouts, sparseIntArray));
    }

    public SingleViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (View) bindings[0]);

        this.divider.setTag(null);

        // setRootTag links the root view to this binding so it can be looked up from the view.
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a pass does, after which hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
