/*
 * Shows an area-of-care item's region name in the row's checked text view. setAreaOfCareItemState
 * stores the state, raises bit 1 and requests a rebind, while invalidateAll raises bit 2.
 * executeBindings runs after either, reads the region name and sets the text through
 * ViewBindingsKt.setTextOrEmpty.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState;
import org.kp.m.settings.SettingsBR;

public class ItemAreaOfCareSelectBindingImpl extends ItemAreaOfCareSelectBinding {

    /**
     * There are no includes and no id-only views, so mapBindings returns a one-slot array holding
     * the text view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ItemAreaOfCareSelectBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int regionName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AreaOfCareItemState itemState = this.areaOfCareItemState;
        // Without bit 1 or 2, or with a null item state, the value stays 0. With a null state, 0
        // is still passed to setTextOrEmpty, so the view is updated rather than skipped.
        if ((dirtyFlags & 3) == 0 || itemState == null) {
            regionName = 0;
        } else {
            regionName = itemState.getRegionName();
        }
        // Mask 3 covers a new item state (1) or a full rebind (2); with neither bit set, the text
        // is left as it is.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingsKt.setTextOrEmpty(this.checkedTextView, Integer.valueOf(regionName));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    /**
     * Raises bit 1, which executeBindings' mask 3 picks up on the next pass.
     */
    public void setAreaOfCareItemState(@Nullable AreaOfCareItemState areaOfCareItemState) {
        this.areaOfCareItemState = areaOfCareItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(SettingsBR.areaOfCareItemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the areaOfCareItemState id is accepted; any other id returns false.
        if (SettingsBR.areaOfCareItemState != i) {
            return false;
        }
        setAreaOfCareItemState((AreaOfCareItemState) obj);
        return true;
    }

    public ItemAreaOfCareSelectBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The count of 0 means no observable slots. Flags start at -1 until invalidateAll narrows
        // them to 2.
        super(dataBindingComponent, view, 0, (AppCompatCheckedTextView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.checkedTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
