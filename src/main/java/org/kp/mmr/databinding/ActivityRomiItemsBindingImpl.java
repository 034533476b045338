/*
 * Concrete binding for the romi items activity layout, with no bound variables or expressions. It
 * locates its four views once and otherwise only records whether a rebind is pending.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRomiItemsBindingImpl extends ActivityRomiItemsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 holds the root, so ids
     * start at 1 and the array size below is 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.medicalrecords.R.id.romi_list_appbar_layout, 1);
        sViewsWithIds.put(org.kp.m.medicalrecords.R.id.romi_list_toolbar, 2);
        sViewsWithIds.put(org.kp.m.medicalrecords.R.id.romi_item_recyclerview, 3);
    }

    public ActivityRomiItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and collects the views into an array in the slot
        // order above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    public ActivityRomiItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tag mapBindings used on the root; setRootTag then tags the root with this
        // binding so the binding can be looked up from the view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; while it is set, hasPendingBindings reports true until
                // executeBindings clears it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x1 before
     * any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
