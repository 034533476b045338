/*
 * Fills a single text view, which is the layout's root itself, with the sub-header string of a
 * DynamicCareGapsActionSubHeaderItemState. setItemState stores the state, marks bit 1 and
 * schedules a rebind, and invalidateAll marks bit 2. executeBindings applies the text when either
 * bit is set.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsActionSubHeaderItemState;

public class CareGapSubHeaderBindingImpl extends DynamicCareGapsActionSubHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;

    public CareGapSubHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot and no id map, so slot 0 is the root, cast below to AppCompatTextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public CareGapSubHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
        // invalidateAll at the end of the constructor replaces this with 2 before the first pass.
        dirtyFlags = -1L;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        DynamicCareGapsActionSubHeaderItemState itemState = mState;
        String subHeaderValue = null;
        // A null state leaves the value null, and that null is still passed to both helpers below.
        if ((dirtyFlagsSnapshot & 3) != 0 && itemState != null) {
            subHeaderValue = itemState.getSubHeader();
        }
        if ((dirtyFlagsSnapshot & 3) != 0) {
            // Both helpers get the same value, text first and visibility second, on every pass
            // that bit 1 or 2 triggers.
            ViewBindingsKt.setTextOrEmpty(textView, subHeaderValue);
            ViewBindingsKt.setVisibleWithTextOrGone(textView, subHeaderValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 136 is shared with the loader row binding, and only the cast tells the two apart, so
        // a mismatched state throws ClassCastException.
        if (136 == variableId) {
            setItemState((DynamicCareGapsActionSubHeaderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItemState(@Nullable DynamicCareGapsActionSubHeaderItemState ItemState) {
        this.mState = ItemState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
}
