/*
 * Binds an empty-state card to a DynamicCareGapsEmptyItemState and copies its header and
 * sub-header into the title and message texts. setItemState raises dirty bit 1 and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then writes both texts
 * whenever bit 1 or the initial-bind bit 2 is set. There is no click handling, and field changes
 * never cause a rebind.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsEmptyItemState;

public class DynamicCareGapsItemBinding extends ItemDynamicCareGapsEmptyStateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Pending rebind bits: 1 = itemState, 2 = initial bind.
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // The hamburger image has no binding expression, so it is found by resource id and placed
        // in slot 3 of the four-slot array filled by mapBindings.
        sViewsWithIds.put(R.id.dynamic_care_gaps_hamburger_imageview, 3);
    }

    public DynamicCareGapsItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public DynamicCareGapsItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[3], (TextView) objArr[1], (TextView) objArr[2]);
        // All bits start set, and invalidateAll then narrows them to 2, so the first pass writes
        // the texts even before any state is supplied.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only id 136 is accepted; every other id returns false without touching the state.
        if (136 != i) {
            return false;
        }
        setItemState((DynamicCareGapsEmptyItemState) obj);
        return true;
    }

    public void setItemState(@Nullable DynamicCareGapsEmptyItemState dynamicCareGapsEmptyItemState) {
        this.mItemState = dynamicCareGapsEmptyItemState;
        synchronized (this) {
            // OR-ing under the monitor keeps any bit already pending and cannot race with
            // executeBindings clearing the field.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DynamicCareGapsEmptyItemState dynamicCareGapsEmptyItemState = this.mItemState;
        // Mask 3 combines item bit 1 and initial bit 2. On a first pass with no state, j = 2, so z
        // is true and both texts are set to null.
        boolean z = (j & 3) != 0;
        if (z && dynamicCareGapsEmptyItemState != null) {
            String header = dynamicCareGapsEmptyItemState.getHeader();
            str2 = dynamicCareGapsEmptyItemState.getSubHeader();
            str = header;
        } else {
            str = null;
            str2 = null;
        }
        // Both texts are written together or not at all, so the title and message always come from
        // the same state.
        if (z) {
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.messageText, str2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so outside changes never mark anything dirty.
        return false;
    }
}
