/*
 * Shows a loading row whose message text follows the state given through setItemState or
 * setVariable. Setting the state stores it in mState, marks bit 1, notifies listeners of property
 * 136 and schedules a rebind, while invalidateAll uses bit 2. executeBindings reads mState only
 * when it runs, so several setter calls before one pass bind only the last state.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsLoaderItemState;

/**
 * Loading row that binds the label of a DynamicCareGapsLoaderItemState to the message view. The progress bar in
 * slot 2 has no binding.
 */
public class CareGapItemBindingImpl extends DynamicCareGapsLoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 2 is found by id because no binding expression tags it.
        viewsWithIds.put(R.id.dynamic_care_gaps_loading_progressbar, 2);
    }

    /**
     * This is slot 0 of the mapped bindings, since the superclass constructor receives only the
     * progress bar and the message view.
     */
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public CareGapItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public CareGapItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (TextView) bindings[1]);
        // invalidateAll below replaces this with 2, so the first pass binds the label.
        dirtyFlags = -1L;
        messageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
        DynamicCareGapsLoaderItemState itemState = mState;
        String label = null;
        // Mask 3 covers bit 1 (new state) and bit 2 (invalidate). With a null state the label
        // stays null and the message view is cleared.
        if ((dirtyFlagsSnapshot & 3) != 0 && itemState != null) {
            label = itemState.getLabel();
        }
        if ((dirtyFlagsSnapshot & 3) != 0) {
            TextViewBindingAdapter.setText(messageView, label);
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
        // This is true while any bit is set, for example after setItemState has marked bit 1 but
        // before executeBindings has run.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 136 is also the item-state id in CareGapSubHeaderBindingImpl, but this class takes a
        // DynamicCareGapsLoaderItemState.
        if (136 == variableId) {
            setItemState((DynamicCareGapsLoaderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the superclass, so there is never a field change to
        // react to.
        return false;
    }

    public void setItemState(@Nullable DynamicCareGapsLoaderItemState ItemState) {
        this.mState = ItemState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
}
