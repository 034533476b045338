/*
 * Shows a preventive care subtitle in a single root TextView. Setting the item state, directly or
 * through setVariable with id 207, stores it, marks bit 0x1 dirty, notifies observers and requests
 * a rebind; invalidateAll marks bit 0x2 instead. executeBindings takes a copy of the flags and
 * clears them under the lock. When either bit is set, it reads the subtitle and hands it to two
 * view helpers. A null item state yields a null subtitle, which is still passed on.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PreventiveCareSubtitleBindingImpl extends PreventiveCareSubtitleBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;
    /**
     * Bit 0x1 means the item state changed and bit 0x2 means a full refresh, and the constructor
     * replaces -1 with 0x2.
     */
    public long dirtyFlags = -1;

    @SuppressWarnings({"unchecked","deprecation"})
    public PreventiveCareSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    public PreventiveCareSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag mapBindings used to find the view, as there is no id map.
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full refresh rebinds the subtitle even
                // without a new item state.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (207 == variableId) {
            setPreventiveCareSubTitle((org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSubTitleState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreventiveCareSubTitle(@Nullable org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSubTitleState PreventiveCareSubTitle) {
        // The field is assigned before the dirty bit is set so the rebind reads the new state. For
        // example, flags 0x0 become 0x1, and 0x1 & 0x3 is nonzero, so the next executeBindings
        // refreshes the view.
        this.itemState = PreventiveCareSubTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during binding
            // marks fresh work for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSubTitleState preventiveCareSubTitle = this.itemState;
        // Stays null when the item state is null or when no bit in 0x3 is set.
        java.lang.String preventiveCareSubTitleSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (preventiveCareSubTitle != null) {
                    // read preventiveCareSubTitle.subtitle
                    preventiveCareSubTitleSubtitle = preventiveCareSubTitle.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both helpers receive the same, possibly null, subtitle, the text helper first and
            // the visibility helper second.
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.subtitleView, preventiveCareSubTitleSubtitle);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.subtitleView, preventiveCareSubTitleSubtitle);
        }
    }
}
