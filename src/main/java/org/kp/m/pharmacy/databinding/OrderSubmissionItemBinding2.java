/*
 * Binds one order submission row by writing the message of an OrderSubmissionItemState into
 * submissionText. The item state is held in mItemState. setOrderSubmissionItemState sets dirty bit
 * 0x1 and requests a rebind. executeBindings later clears the bits and rebinds the text when bit
 * 0x1 or the full-invalidation bit 0x4 is set. The constructor queues a full pass. setVariable
 * dispatches on two variable ids and returns false for any others.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderSubmissionItemState;

public class OrderSubmissionItemBinding2 extends OrderSubmissionItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here needs an id-only slot, so no id map is supplied.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout mboundView0;
    // 0x1: item state changed, 0x4: full invalidation
    public long mDirtyFlags = -1L;

    public OrderSubmissionItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the submission text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public OrderSubmissionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to locate the submission text.
        this.submissionText.setTag(null);

        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings rebinds the message even if no
        // state was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit here is 0x4, not 0x2, so the masks in executeBindings use
            // 0x5.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pass is pending whenever any bit remains from a setter or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The item-state id is routed to setOrderSubmissionItemState, the view-model id to
        // setViewModel, and any other id returns false.
        if (BR.orderSubmissionItemState == variableId) {
            setOrderSubmissionItemState((OrderSubmissionItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports the change as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and zeroing them under one lock keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelItemStateMessage = null;

        OrderSubmissionItemState viewModel = this.mItemState;

        // 0x5 is item-state 0x1 plus full-invalidation 0x4; after a full invalidation the flags
        // are 0x4, 0x4 & 0x5 is non-zero, and the message is read.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                viewModelItemStateMessage = viewModel.getMessage();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When mItemState is null, null text is passed to the adapter.
            TextViewBindingAdapter.setText(this.submissionText, viewModelItemStateMessage);
        }
    }

    public void setOrderSubmissionItemState(@Nullable OrderSubmissionItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            // ORing keeps any full-invalidation bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderSubmissionItemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable OrderDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
    }

}
