/*
 * Concrete binding for the bedside proxy picker layout that maps view ids to array slots and fills
 * the parent's seven view fields. On each full binding pass it links the collapsing toolbar's
 * title to the header text and app bar. A single dirty bit drives this: the constructor sets it
 * through invalidateAll. executeBindings then takes and clears that bit under the lock before
 * calling CollapsingToolbarBindings.
 */
package org.kp.m.carecompanion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.R;
import org.kp.m.core.view.CollapsingToolbarBindings;

public class BedsideProxyPickerBindingImpl extends BedsideProxyPickerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 2 to 7. Slot 0 is the coordinator root, and slot 1, the collapsing
        // toolbar layout, has no id entry here.
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.proxy_header_contraintlayout, 3);
        sViewsWithIds.put(R.id.proxy_header_textview, 4);
        sViewsWithIds.put(R.id.proxy_subheader_textview, 5);
        sViewsWithIds.put(R.id.toolbar_proxy_picker, 6);
        sViewsWithIds.put(R.id.rv_bedside_proxy_list, 7);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public BedsideProxyPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, numbered 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BedsideProxyPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order differs from the slot order: the list comes from slot 7, the
        // collapsing toolbar from slot 1 and the toolbar from slot 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Tags are cleared on the two views not listed by id; setRootTag then ties the root view
        // to this binding.
        this.collapsingToolbarLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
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
            // Copying and then zeroing the flags inside the lock means a rebind request that
            // arrives during the work sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only one, set by invalidateAll, so the toolbar link runs on the first
        // pass and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

                CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbarLayout, this.proxyHeaderTextView, this.appBarLayout);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
