/*
 * Maps an action card layout whose header, sub-header and button carry no binding expressions, so
 * the binding only locates the views and hands them to ActionCardBinding. There are no variables:
 * invalidateAll marks bit 1, and executeBindings just clears the flags without touching any view,
 * so hasPendingBindings turns false after the first pass.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public class HospitalStayBindingImpl extends ActionCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // All three child views are found by id because none is tagged for a binding, and slot 0
        // is the root.
        viewsWithIds.put(R.id.hospital_stay_header, 1);
        viewsWithIds.put(R.id.hospital_stay_subheader, 2);
        viewsWithIds.put(R.id.hospital_stay_button, 3);
    }

    public long dirtyFlags;

    public HospitalStayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public HospitalStayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        dirtyFlags = -1L;
        // Only the root had a binding tag to clear, since the other views were located by id.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the superclass, so no field change ever arrives.
        return false;
    }
}
