/*
 * Binds an error alert row whose single text label shows the error message of a
 * PaymentMultiPaymentOptions state. The alert image is found by id and handed to the superclass,
 * but nothing here writes to it. setItemState stores the state and sets bit 1 before requesting a
 * rebind. executeBindings then copies the message to the label whenever the item-state or
 * full-rebind bit is set.
 */
package org.kp.m.pharmacy.databinding;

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

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentMultiPaymentOptions;

/**
 * Shows the error message of a PaymentMultiPaymentOptions in a single label. Dirty bits:
 * 1 = itemState, 2 = full rebind.
 */
public class ErrorAlertItemBinding extends PaymentMultipleOptionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image has no binding tag, so this table places it by id in slot 2 of the three-slot
        // array; slot 0 is the root and slot 1 the label.
        sViewsWithIds.put(R.id.error_alert_imageview, 2);
    }

    public ErrorAlertItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ErrorAlertItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // Every bit is set while the constructor runs; invalidateAll then leaves only bit 2, which
        // forces the first full pass.
        this.mDirtyFlags = -1L;
        this.label.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String errorMessage;
        // Taking and zeroing the flags in one locked step keeps a concurrent setItemState from
        // losing its bit.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentMultiPaymentOptions paymentMultiPaymentOptionsItemState = this.itemState;
        // Bits 1 and 2 both count: flags 1 after setItemState, or 2 after invalidateAll, reach the
        // label. A null state then writes null, which clears the text.
        long itemStateDirty = dirtyFlags & 3;
        if (itemStateDirty != 0) {
            errorMessage = (paymentMultiPaymentOptionsItemState != null ? paymentMultiPaymentOptionsItemState.getErrorMessage() : null);
        } else {
            errorMessage = null;
        }
        if (itemStateDirty != 0) {
            TextViewBindingAdapter.setText(this.label, errorMessage);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItemState(@Nullable PaymentMultiPaymentOptions paymentMultiPaymentOptionsItemState) {
        // The field is written before the bit is set, so the pass that sees bit 1 also sees the
        // new state.
        this.itemState = paymentMultiPaymentOptionsItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.itemState);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the itemState variable is accepted; any other id returns false, telling the caller
        // the value was not applied.
        if (BR.itemState != variableId) {
            return false;
        }
        setItemState((PaymentMultiPaymentOptions) variable);
        return true;
    }
}
