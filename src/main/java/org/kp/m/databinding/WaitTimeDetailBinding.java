/*
 * Binds a collapsing-toolbar screen whose title comes from a WaitTimeDetailViewState and which
 * contains an included header binding, contentBinding. setItemState stores the state and sets
 * dirty bit 2, invalidateAll sets bit 4, and a change reported by the included binding sets bit 1.
 * executeBindings rewrites the title only for bits 2 or 4, but always runs the included binding's
 * own pass. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into
 * contentBinding, so the pair behaves as one unit.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewState;

public class WaitTimeDetailBinding extends CollapsingToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView1;
    public long mDirtyFlags;

    static {
        // The view in slot 2 includes item_wait_time_detail_header, whose binding lands in slot 3.
        // The remaining slots are found by ID.
        includedLayouts.setIncludes(2, new String[]{"item_wait_time_detail_header"}, new int[]{3}, new int[]{R.layout.item_wait_time_detail_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wait_time_detail_appbar_layout, 4);
        sViewsWithIds.put(R.id.wait_time_collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.wait_time_toolbar, 6);
        sViewsWithIds.put(R.id.wait_time_detail_recyclerview, 7);
    }

    public WaitTimeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    public WaitTimeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, index 0, which holds the included binding. The
        // root CoordinatorLayout is slot 0 and the title TextView is slot 1.
        super(bindingComponent, root, 1, (CollapsingToolbarLayout) bindings[5], (AppBarLayout) bindings[4], (CoordinatorLayout) bindings[0], (DynamicCareGapsBinding2) bindings[3], (RecyclerView) bindings[7], (TextView) bindings[1], (Toolbar) bindings[6]);
        this.mDirtyFlags = -1;
        this.mboundView1 = (ConstraintLayout) bindings[2];
        this.mboundView1.setTag((Object) null);
        this.coordinatorLayout.setTag((Object) null);
        // Registers contentBinding as a child, so its changes come back through onFieldChange with
        // local field 0.
        setContainedBinding(this.contentBinding);
        this.titleText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flags or the included binding's flags are
        // set.
        return this.contentBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (136 != variableId) {
            return false;
        }
        setItemState((WaitTimeDetailViewState) variable);
        return true;
    }

    public void setItemState(@Nullable WaitTimeDetailViewState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding runs under the same lifecycle owner.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled here.
        if (localFieldId != 0) {
            return false;
        }
        return onHeaderChanged((DynamicCareGapsBinding2) object, fieldId);
    }

    public final boolean onHeaderChanged(DynamicCareGapsBinding2 Header, int fieldId) {
        // Only fieldId 0 marks the header dirty. A true result makes ViewDataBinding schedule a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        long dirtyFlags;
        String textFromItemstate;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WaitTimeDetailViewState itemState = this.itemState;
        // Mask 6 covers itemState (2) and invalidateAll (4) but not the header bit 1. For example,
        // a header change alone leaves the flags at 1, and 1 & 6 is 0, so the title is left as is
        // and only executeBindingsOn runs. With a null state and flags 2, the title text and
        // content description are both set to null.
        if ((dirtyFlags & 6) == 0 || itemState == null) {
            textFromItemstate = null;
        } else {
            textFromItemstate = itemState.getTitle();
        }
        if ((dirtyFlags & 6) != 0) {
            // The content description mirrors the title and is set only on SDK level 4 and up.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(textFromItemstate);
            }
            TextViewBindingAdapter.setText(this.titleText, textFromItemstate);
        }
        // Runs outside the flag check, so the included binding applies its own pending changes on
        // every pass.
        executeBindingsOn(this.contentBinding);
    }
}
