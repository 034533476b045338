/*
 * Binds the full-screen transparent progress layout: the root ConstraintLayout plus one
 * CircularProgressIndicator, which is handed to the parent binding class. The layout has no
 * variables or expressions. The dirty flag therefore only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package org.kp.m.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.kp.m.widget.R;

public class ViewFullScreenTransperentProgreesBarBindingImpl extends ViewFullScreenTransperentProgreesBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the indicator's id to slot 1 of the bindings array. Slot 0 is the root, which is
        // why mapBindings below is asked for 2 slots.
        sViewsWithIds.put(R.id.transparent_progress_bar, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewFullScreenTransperentProgreesBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewFullScreenTransperentProgreesBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircularProgressIndicator) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root view, which mapBindings has already read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is a single dirty bit. Any non-zero value makes
                // hasPendingBindings return true until executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
