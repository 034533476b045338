/*
 * Binds one facility header row. A CareGapsHeaderItemState given to setFacilityItemState, or to
 * setVariable under id 85, is stored in mItemState, marked dirty and followed by a rebind request.
 * executeBindings then copies the item's title into facilityNameView and passes the same title to
 * setVisibleOrGone for that view. Setters and invalidateAll raise bits in mDirtyFlags under the
 * object's lock, and executeBindings reads and clears them.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.caregaps.viewmodel.itemstates.CareGapsHeaderItemState;

public class CaregapFacilityItemBinding extends CareGapFacilityNameBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means a new item state and 0x2 means full invalidation; the constructor's
     * invalidateAll call replaces the -1 start value with 2.
     */
    public long mDirtyFlags = -1;

    public CaregapFacilityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two binding slots are mapped: index 0 is the root ConstraintLayout and index 1 is the
        // facility name text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    public void setFacilityItemState(@Nullable CareGapsHeaderItemState facilityItem) {
        this.mItemState = facilityItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    public CaregapFacilityItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        this.facilityNameView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, since bit 0x2 alone already makes
            // executeBindings rewrite every bound view.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (85 == variableId) {
            this.setFacilityItemState((CareGapsHeaderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CareGapsHeaderItemState headerUiModel = this.mItemState;
        String headerUiModelHeader = null;

        // Mask 0x3 covers both bits, so either a new item or an invalidation rebinds. With no item
        // set (flags 2, mItemState null), the title stays null and null is passed to both setters.
        if ((dirtyFlags & 0x3L) != 0 && headerUiModel != null) {
            headerUiModelHeader = headerUiModel.title();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.facilityNameView, headerUiModelHeader);
            ViewBindingsKt.setVisibleOrGone(this.facilityNameView, headerUiModelHeader);
        }
    }

}
