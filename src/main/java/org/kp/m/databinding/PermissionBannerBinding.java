/*
 * Wires a permission banner view to two inputs, a click listener and a content model; each is
 * stored by its setter and pushed to the banner in executeBindings. Each input has its own dirty
 * bit (0x1 for the listener, 0x2 for the content). The 0x4 full-rebind bit is in both masks, so
 * changing one input reapplies only that property, while invalidateAll reapplies both.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.sharedfeatures.permissionbanner.PermissionBannerListener;
import org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel;
import org.kp.m.sharedfeatures.permissionbanner.view.PermissionBannerView;

public class PermissionBannerBinding extends HomePermissionBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PermissionBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the banner view at 1, with no include or id map
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PermissionBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
                , (PermissionBannerView) bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.permissionBannerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending input bits. 0x4 passes both masks, so both
            // inputs are reapplied anyway.
            mDirtyFlags = 0x4L;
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
        if (40 == variableId) {
            setClickListener((PermissionBannerListener) variable);
        } else if (200 == variableId) {
            setPermissionContentModel((PermissionContentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable PermissionBannerListener ClickListener) {
        // The listener is kept in the field named mPermissionBannerData, which executeBindings
        // reads back.
        this.mPermissionBannerData = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setPermissionContentModel(@Nullable PermissionContentModel PermissionContentModel) {
        // The content model is kept in mPermissionBannerViewModel and read back in
        // executeBindings.
        this.mPermissionBannerViewModel = PermissionContentModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the setters' lock, so an input set during binding schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.sharedfeatures.permissionbanner.PermissionBannerListener clickListener = mPermissionBannerData;
        org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel permissionContentModel = mPermissionBannerViewModel;
        // Worked example: after only setClickListener the flags are 0x1. 0x1 & 0x5 is non-zero and
        // 0x1 & 0x6 is zero, so only the listener is reapplied. A null listener is passed through
        // as null.
        if ((dirtyFlags & 0x5L) != 0) {


            this.permissionBannerView.setPermissionBannerClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            this.permissionBannerView.setPermissionContentModel(permissionContentModel);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): clickListener
//   flag 1 (0x2L): permissionContentModel
//   flag 2 (0x4L): null
// flag mapping end
