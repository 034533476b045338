/*
 * Wraps the root of an allergy-row layout and finds its CheckBox by the id allergies_check_box,
 * passing it to the base class through the private constructor. Construction maps views, clears
 * the root's tag, stores this binding on the root and requests a rebind; with nothing bound, each
 * rebind just zeroes mDirtyFlags under the instance lock.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.kp.m.rxtransfer.R;

/**
 * The binding of layout rx_transfer_allergies_row (the class the package's binder mapper creates for it), written from
 * its base RxAllergiesBaseBinding: it finds the views by id and binds no expressions.
 */
public class RxAllergiesBinding extends RxAllergiesBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allergies_check_box, 1);
    }

    private long mDirtyFlags = -1L;

    public RxAllergiesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: slot 0 for the root, slot 1 for the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RxAllergiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so the data binding library can return it when
        // later asked for the binding of that root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base gets a field count of 0, so no
        // change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
