/*
 * Concrete preferred-name binding with nothing to bind. It holds only a dirty flag, guarded by a
 * lock on itself, so callers can ask whether a rebind is pending. Construction maps the root view,
 * links it to this binding and requests the first rebind.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PreferredNameFragmentBindingImpl extends PreferredNameFragmentBinding {
    /**
     * Starts with every bit set; any nonzero value counts as pending until executeBindings zeroes
     * it.
     */
    private long mDirtyFlags = -1L;

    public PreferredNameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private PreferredNameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields, so field-change callbacks never apply.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which here only resets the flag.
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so every set is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views or variables to update; zeroing the flag is all a rebind does.
            mDirtyFlags = 0L;
        }
    }
}
