/*
 * Binds one navigation direction model to an icon and two text views. setNavigationDirectionModel
 * stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, reads the icon and both text
 * resources from the model, and pushes them through shared binding adapters. The model is not
 * observed, because onFieldChange handles no slot. Later changes inside the same model show only
 * after the setter or invalidateAll runs again.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.BR;

public class NavigationDirectionBindingImpl extends NavigationDirectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // state
    public long mDirtyFlags = -1L;

    public NavigationDirectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped, with the root at slot 0 and the icon at slot 1. No id table is
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NavigationDirectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.directionIcon.setTag(null);
        this.directionTextView.setTag(null);
        this.directionDistanceTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll uses its own bit 0x2 rather than the model bit. The 0x3 mask in
            // executeBindings covers both bits, so a full invalidation re-reads the model too.
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable was not accepted.
        if (BR.navigationDirectionModel == variableId) {
            setNavigationDirectionModel((org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted. executeBindings then passes a null icon and null text resources to the
     * adapters.
     */
    public void setNavigationDirectionModel(@Nullable org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel NavigationDirectionModel) {
        this.mNavigationDirectionModel = NavigationDirectionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers of this binding see the new model. requestRebind schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.navigationDirectionModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the flags under the lock. A setter call during this pass then raises
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dNavigationDirectionModelGetDrawableIcon = null;
        org.kp.m.core.textresource.TextResource dNavigationDirectionModelGetHeaderTextResource = null;
        org.kp.m.core.textresource.TextResource dNavigationDirectionModelGetSubHeaderTextResource = null;
        org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel navigationDirectionModel = this.mNavigationDirectionModel;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the block runs.
        // A null model leaves all three values null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (navigationDirectionModel != null) {
                // read navigationDirectionModel.headerTextResource
                dNavigationDirectionModelGetHeaderTextResource = navigationDirectionModel.getHeaderTextResource();
                // read navigationDirectionModel.subHeaderTextResource
                dNavigationDirectionModelGetSubHeaderTextResource = navigationDirectionModel.getSubHeaderTextResource();
                // read navigationDirectionModel.getDrawableIcon()
                dNavigationDirectionModelGetDrawableIcon = navigationDirectionModel.getDrawableIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setImageSrc(this.directionIcon, dNavigationDirectionModelGetDrawableIcon);
            // The sub-header resource goes to directionTextView and the header resource to
            // directionDistanceTextView. Keep this cross mapping when editing the model or layout.
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.directionTextView, dNavigationDirectionModelGetSubHeaderTextResource);
            org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.directionDistanceTextView, dNavigationDirectionModelGetHeaderTextResource);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): navigationDirectionModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
