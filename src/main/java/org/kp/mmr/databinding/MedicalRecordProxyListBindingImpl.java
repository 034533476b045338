/*
 * Concrete binding for the proxy list layout that holds no variables. It finds five views, clears
 * the root's tag, and its bind pass does nothing beyond clearing the dirty flag, so every view is
 * set up only through the public fields. setVariable accepts any id without storing anything.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;

public class MedicalRecordProxyListBindingImpl extends MedicalRecordProxyListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 1 to 4 of the bindings array. Slot 0 is left for the root, which
     * is found by its tag instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscriberProxyRecyclerView, 1);
        sViewsWithIds.put(R.id.proxyListAppBar, 2);
        sViewsWithIds.put(R.id.proxyListCollapsingToolbar, 3);
        sViewsWithIds.put(R.id.proxyListToolbar, 4);
    }
    public long mDirtyFlags = -1L;

    public MedicalRecordProxyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MedicalRecordProxyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot that sViewsWithIds gives that id. A slot holding a view of
        // another type would make the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Only the root carried a binding tag. The other four views were found by id, so they have
        // no tag to clear.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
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
        // Returns true for every id and stores nothing, so callers are never told a variable was
        // rejected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false. No view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
