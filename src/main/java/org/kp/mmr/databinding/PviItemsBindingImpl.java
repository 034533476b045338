/*
 * Binds the pvi list screen on top of MmrListLayoutBinding. It locates the coordinator, collapsing
 * toolbar, app bar, title text view, toolbar and recycler view. On a full pass it hands the
 * collapsing toolbar to CollapsingToolbarBindings together with the inherited title and appBar
 * fields. No variables are bound, so that one call is the only work a pass does, and it runs
 * whenever invalidateAll has marked bit 0.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PviItemsBindingImpl extends MmrListLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are found by id. Slot 0 is the root and slot 1, the collapsing toolbar, is
        // found through its view tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.medicalrecords.R.id.pvi_appbar_layout, 2);
        sViewsWithIds.put(org.kp.m.medicalrecords.R.id.pvi_appbar_title_textview, 3);
        sViewsWithIds.put(org.kp.m.medicalrecords.R.id.pvi_toolbar, 4);
        sViewsWithIds.put(org.kp.m.medicalrecords.R.id.pvi_recyclerview, 5);
    }
    /**
     * Held here because the parent constructor does not take it; executeBindings binds the title
     * to it.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    public PviItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the collapsing toolbar and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    public PviItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so the slots are cast
        // out of sequence.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.coordinatorLayout.setTag(null);
        // Assigned after super returns, because the parent constructor has no parameter for it.
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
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
        // Reports every id as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: invalidateAll sets the flags to 0x1, so the next pass makes the title call
        // once and clears the flags. In this class only invalidateAll sets bit 0, so the call
        // repeats only after another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
                org.kp.m.core.view.CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbar, this.title, appBar);
        }
    }
    // bit 0: full rebind pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
