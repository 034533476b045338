/*
 * Concrete binding for the hospital stay layout whose bindings array has three slots: the
 * ScrollView root in 0, and the FrameLayout and TextView found by id in 1 and 2. The constructor
 * passes slots 1 and 2 to the parent and calls invalidateAll, which sets one dirty bit and
 * requests a rebind. With no variables, executeBindings just clears that bit, and
 * hasPendingBindings stays false until the next invalidation.
 */
package org.kp.m.carecompanion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.R;

public class ActivityHospitalStayBindingImpl extends ActivityHospitalStayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 1 and 2; slot 0 is the ScrollView root.
        sViewsWithIds.put(R.id.mychart_now, 1);
        sViewsWithIds.put(R.id.mychart_now_loading_textview, 2);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public ActivityHospitalStayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityHospitalStayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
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
        // No variables exist, so any id returns true and is otherwise ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are bound, so a pass only resets the flag.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
