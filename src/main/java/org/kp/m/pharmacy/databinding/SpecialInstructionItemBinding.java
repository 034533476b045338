/*
 * Binds one delivery header row by writing the title of a DeliveryHeaderItemState into the title
 * text view. setItemState stores that state in the field named mViewModel, sets dirty bit 0x1 and
 * requests a rebind. executeBindings reads the same field back when bit 0x1 or the
 * full-invalidation bit 0x2 is set. The constructor queues a full pass, so the title is bound once
 * even if no state is ever given, and in that case it is null.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.specialinstructions.viewmodel.DeliveryHeaderItemState;

public class SpecialInstructionItemBinding extends DeliveryTimeHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-only slot, so the id map is null.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    // 0x1: item state changed, 0x2: full invalidation
    public long mDirtyFlags = -1L;

    public SpecialInstructionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SpecialInstructionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // Clears the tag that mapBindings used to locate the title view.
        this.title.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Overwrites the initial -1 with bit 0x2 alone, which queues one full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the itemState id is accepted; other ids return false and change nothing.
        if (BR.itemState == variableId) {
            setItemState((DeliveryHeaderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so field changes are always unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The read and reset share one lock, so a setter's bit that arrives during the pass
            // stays set for the next one.
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        // The item state is read from mViewModel, where setItemState stores it.
        DeliveryHeaderItemState viewModel = mViewModel;

        // 0x3 is the item-state bit 0x1 plus the full bit 0x2; either bit on its own is enough to
        // rebind the title.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }

    public void setItemState(@Nullable DeliveryHeaderItemState viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // ORing keeps any pending full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

}
