/*
 * Binds one order status card by passing the title of an OrderStatusKPCareOrderItemState to
 * PharmacyBindingAdapters.textOrContentUnavailable for statusText. The CardView root and the
 * status image are mapped but take no data. setOrderStatusKPCareOrderItemState stores the state,
 * sets the item-state bit and requests a rebind. executeBindings takes and clears the bits under
 * the lock and rebinds the text whenever the item-state or full-invalidation bit is set. The
 * constructor's invalidateAll makes sure the first pass runs even if no state is ever set.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusKPCareOrderItemState;

public class OrderStatusCardBinding3 extends OrderStatusCardBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // 0x1: item state changed, 0x2: full invalidation
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The status image gets slot 2 through this id map because no binding expression gives it
        // a slot.
        sViewsWithIds.put(R.id.order_status_imageview, 2);
    }

    public OrderStatusCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the CardView root, 1 the status text and 2 the status image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OrderStatusCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the image before the text, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // Clears the tag that mapBindings used to find the status text.
        this.statusText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the flags to 0x2 alone, discarding the initial -1, so one full pass is queued.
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
            // True while any bit is set, including the full-invalidation bit that the constructor
            // leaves before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than orderStatusKPCareOrderItemState is rejected with false.
        if (BR.orderStatusKPCareOrderItemState == variableId) {
            setOrderStatusKPCareOrderItemState((OrderStatusKPCareOrderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change ever triggers a rebind from here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a concurrent setter's bit is not
            // lost between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        OrderStatusKPCareOrderItemState viewModel = this.mOrderStatusKPCareOrderItemState;

        // 0x3 is the item-state bit 0x1 plus the full-invalidation bit 0x2; a null state leaves
        // viewModelTitle null, and that null is still passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.statusText, viewModelTitle);
        }
    }

    @Override
    public void setOrderStatusKPCareOrderItemState(@Nullable OrderStatusKPCareOrderItemState itemState) {
        this.mOrderStatusKPCareOrderItemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own variable, then asks for a rebind through the
        // superclass.
        notifyPropertyChanged(BR.orderStatusKPCareOrderItemState);
        super.requestRebind();
    }

}
