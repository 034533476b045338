/*
 * Shows a dynamic care-gaps subtitle in one TextView that is also the root view. setSubTitle or
 * setVariable stores a DynamicCareGapsSubTitleItemState and sets bit 1 of dirtyFlags, while
 * invalidateAll sets bit 2. executeBindings copies and clears the flags under the lock. When
 * either bit is set, it passes the subtitle (null for a null state) to two ViewBindingsKt helpers
 * that set the title's text and visibility.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsSubTitleItemState;

public class SubTitleBinding extends CareGapsSubtitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public SubTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: index 0 is the TextView, used as both the root and the title.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
    }

    public SubTitleBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 0, (TextView) objArr[0]);

        // Every bit is set here, but invalidateAll at the end of the constructor narrows the flags
        // to 2.
        dirtyFlags = -1;

        title.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stateSubtitle = null;

        DynamicCareGapsSubTitleItemState state = this.itemState;

        // Mask 3 covers both bits, so the first pass after construction (flags 2) also applies the
        // subtitle.
        if ((dirtyFlags & 3) != 0) {

            if (state != null) {


                stateSubtitle = state.getSubtitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // Text is set before visibility, and both helpers receive the same value.
            ViewBindingsKt.setTextOrEmpty(this.title, stateSubtitle);

            ViewBindingsKt.setVisibleWithTextOrGone(this.title, stateSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    public void setSubTitle(@Nullable DynamicCareGapsSubTitleItemState state) {
        this.itemState = state;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Only id 254 is handled; any other id returns false.
        if (254 == variableId) {
            setSubTitle((DynamicCareGapsSubTitleItemState) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
