/*
 * Binds the profile hub setup screen, which has no binding variables, so its only work is a
 * one-time setup of the title and the collapsing toolbar. The constructor maps the inflated layout
 * into an eleven-slot array, hands the shared views to ProfileHubBaseBinding, and keeps the
 * coordinator root and the collapsing toolbar itself. invalidateAll marks bit 1 dirty and requests
 * a rebind. executeBindings then clears the flags and, when bit 1 was set, wires the title text
 * and the collapsing toolbar title.
 */
package org.kp.m.gmw.databinding;

import org.kp.m.gmw.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.view.CollapsingToolbarBindings;

public class ProfileHubSetupBinding extends ProfileHubBaseBinding {
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout rootCoordinator;
    /**
     * Bit 1 means the initial bindings are still to be applied; zero means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public ProfileHubSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 3 to 10 are found by id through sViewsWithIds; the rest come from the layout's
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    public ProfileHubSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[3],
                (TextView) bindings[4], (TextView) bindings[2], (Toolbar) bindings[5]
                , (NestedScrollView) bindings[6], (RecyclerView) bindings[8],
                (RecyclerView) bindings[10]
                , (TextView) bindings[7], (TextView) bindings[9]);
        this.dirtyFlags = -1;
        // Clearing the tag removes the binding marker that mapBindings relied on, which frees the
        // view tag for other uses.
        this.titleText.setTag(null);
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.appbar_title_textview, 4);
        sViewsWithIds.put(R.id.profile_hub_setup_toolbar, 5);
        sViewsWithIds.put(R.id.profile_setup_nested_scrollview, 6);
        sViewsWithIds.put(R.id.tv_condition_header, 7);
        sViewsWithIds.put(R.id.rv_condition, 8);
        sViewsWithIds.put(R.id.tv_notes_header, 9);
        sViewsWithIds.put(R.id.rv_notes, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts every variable id without storing anything, since no expression here reads a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Runs once per invalidation: titleText is passed null text and a null click handler,
            // and the collapsing toolbar title is tied to appBarTitle and appBarLayout.
            ViewBindingsKt.setClickEventOnText(this.titleText, null, null, Boolean.FALSE, false, false);
            CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbar, this.appBarTitle, this.appBarLayout);
        }
    }
}
