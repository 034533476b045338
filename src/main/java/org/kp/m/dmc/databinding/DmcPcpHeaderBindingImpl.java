/*
 * Binds a single label TextView, through the MemberIdCardPayerIdBinding base, to the value string
 * of a BackCardItemState. Setting the item state marks bit 0x1 and requests a rebind.
 * executeBindings then copies itemState.getValue() into the label with TextViewBindingAdapter.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public class DmcPcpHeaderBindingImpl extends MemberIdCardPayerIdBinding {

    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DmcPcpHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: index 0 is the root ConstraintLayout and index 1 is the label TextView handed
        // to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DmcPcpHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, so nothing is watched; only setItemState and invalidateAll
        // schedule rebinds here.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        labelView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and lies inside the 0x5 mask, so the first pass always
            // writes the label.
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
        // Unknown ids return false; a value of the wrong type fails the cast.
        if (BindingVariables.itemState == variableId) {
            setItemState((BackCardItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((BackCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable BackCardItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            // Example: this bit alone gives 0x1 & 0x5 = 1, so the next pass rewrites the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BackCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed under the lock, so a setter called during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackCardItemState itemState = this.itemState;

        java.lang.String itemStateValue = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null item state leaves itemStateValue null, and that null is what setText
            // receives.
            if (itemState != null) {
                // read itemState.value
                itemStateValue = itemState.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, itemStateValue);
        }
    }
}
