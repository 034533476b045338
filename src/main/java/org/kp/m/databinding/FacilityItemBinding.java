/*
 * Binds a facility name item state to a single text view inside a row layout. setFacilityItemState
 * and invalidateAll set bits in pendingFlags and request a rebind. executeBindings then reads the
 * facility name and uses it both for the text and for the row's visibility. Both views are located
 * through tags, because no view-id map is given.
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

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFacilityNameItemState;

public class FacilityItemBinding extends FacilityNameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null, so mapBindings finds both slots through tags rather than view ids.
     */
    @Nullable
    public static final SparseIntArray viewIdsMap = null;
    /**
     * Bit 0x1 means a new item state and 0x2 means a full rebind; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FacilityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }

    public FacilityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the facility name text and slot 0 is the row root.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.facilityNameView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the full-rebind bit, which falls inside the 0x3 mask.
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 85 is accepted; any other id returns false.
        if (85 == variableId) {
            setFacilityItemState((DynamicCareGapsFacilityNameItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFacilityItemState(@Nullable DynamicCareGapsFacilityNameItemState facilityItemState) {
        this.itemState = facilityItemState;
        synchronized (this) {
            // OR-ed in so a full rebind already pending is kept.
            pendingFlags |= 0x1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so a state set during binding triggers the next
            // pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        DynamicCareGapsFacilityNameItemState itemState = this.itemState;
        long changedFlags = dirtyFlags & 0x3L;
        String itemStateFacilityName;
        // With no item state the name is null, so the text and the row visibility are both driven
        // from null.
        if (changedFlags != 0 && itemState != null) {
            itemStateFacilityName = itemState.getFacilityName();
        } else {
            itemStateFacilityName = null;
        }
        if (changedFlags != 0) {
            // The same string feeds the text and the row's visibility, so the two never disagree.
            ViewBindingsKt.setTextOrEmpty(this.facilityNameView, itemStateFacilityName);
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, itemStateFacilityName);
        }
    }
}
