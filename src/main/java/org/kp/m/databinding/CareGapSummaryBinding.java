/*
 * Binds a wait-time detail row, made of a title, a time text and a separator inside a
 * ConstraintLayout, to a WaitTimeDetailRowItemState. setItemState sets dirty bit 1 under the lock
 * and requests a rebind, and invalidateAll sets bit 4. When either bit is set, executeBindings
 * takes and clears the flags, copies the item's title and subtitle into the two text views, and
 * reuses the subtitle as the time text's content description.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.WaitTimeDetailRowItemState;

public class CareGapSummaryBinding extends WaitTimeDetailsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the separator gets an id entry, at slot 3; the other slots hold the three views
        // whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.separator_view, 3);
    }

    public long mDirtyFlags = -1;

    public CareGapSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CareGapSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[2], (View)bindings[3], (ConstraintLayout)bindings[0], (TextView)bindings[1]);
        titleText.setTag(null);
        rootLayout.setTag(null);
        timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable WaitTimeDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 136 goes to setItemState and 282 to setViewModel; any other id returns false.
        if (136 == variableId) {
            setItemState((WaitTimeDetailRowItemState) variable);
        } else if (282 == variableId) {
            setViewModel((WaitTimeDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches the 0x5 mask, so the first pass after construction writes both texts
            // even if no item state has been set yet.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setItemState(@Nullable WaitTimeDetailRowItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps a concurrent setItemState from being
        // lost; its bit is simply set again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        WaitTimeDetailRowItemState itemState = this.itemState;
        String stateSubTitle = null;

        // Both getters run only when bit 1 or 4 is set; with a null item state both strings stay
        // null and the two text views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if(itemState != null) {
                // read itemState.title
                stateTitle = itemState.getTitle();

                // read itemState.subTitle
                stateSubTitle = itemState.getSubTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleText.setText(stateTitle);
            this.timeText.setText(stateSubTitle);
            // The content description is written only when the build SDK check passes, and it
            // always mirrors the subtitle shown in the time text.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                timeText.setContentDescription(stateSubTitle);
            }
        }
    }

}
