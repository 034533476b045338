/*
 * Concrete binding whose bindings array has two slots: slot 0 is the ScrollView root, and slot 1
 * is the ConstraintLayout found by R.id.mychart_now_layout, passed up as rootLayout. With no
 * variables, setVariable reports every id as set and onFieldChange never reacts. The single dirty
 * bit set by invalidateAll in the constructor is simply cleared by executeBindings, so
 * hasPendingBindings is false after the first pass.
 */
package org.kp.m.carecompanion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.R;

public class MychartNowLayoutBindingImpl extends MychartNowLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The one id fills slot 1; slot 0 holds the ScrollView root.
        sViewsWithIds.put(R.id.mychart_now_layout, 1);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public MychartNowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MychartNowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag ties the root view to this
        // binding.
        this.rootScrollView.setTag(null);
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
        // Any id returns true although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // No views are bound, so a pass only resets the flag to zero.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
