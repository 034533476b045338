/*
 * Holds the views of the dynamic care gaps screen: app bar, collapsing toolbar, title, toolbar,
 * list and background image inside a coordinator layout root. The layout binds no data, so
 * executeBindings only clears the pending flags, and invalidateAll exists to trigger that one
 * pass. Views are reached through the fields of the base class, filled from the slot array in the
 * constructor.
 */
package org.kp.m.databinding;

import org.kp.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;


public class DynamicCareGapsBinding extends ActivityDynamicCareGapsDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dynamic_caregap_appbar_layout, 1);
        sViewsWithIds.put(R.id.dynamic_caregap_collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.dynamic_caregap_title_textview, 3);
        sViewsWithIds.put(R.id.dynamic_caregap_toolbar, 4);
        sViewsWithIds.put(R.id.dynamic_caregap_recyclerview, 5);
        sViewsWithIds.put(R.id.dynamic_care_gaps_non_overlapping_background_imageview, 6);
    }

    /**
     * The initial -1 keeps hasPendingBindings true until the first pass; invalidateAll then
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public DynamicCareGapsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, matching the indices cast in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DynamicCareGapsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (Toolbar) bindings[4]
            );
        // Only the root needs its tag cleared, because every other view was found by id.
        coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 exists only so a rebind pass runs and clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // No views depend on data, so a pass only resets the flags, which makes hasPendingBindings
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every id reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
