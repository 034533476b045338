/*
 * Binds a payment header by writing the one title string from PaymentTitleItemState into the
 * inherited header text view. setItemState marks bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings clears the flags and rewrites the text when either bit is set. A
 * divider view is found by its id, but nothing is bound to it.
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
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PaymentTitleItemState;

public class AutoRefillTitleBinding extends AutoRefillPaymentHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider is found by resource id rather than by a binding tag, and lands in slot 2 of
        // the bindings array.
        sViewsWithIds.put(R.id.top_corner_background_divider_view, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new item state and 0x2 a full refresh. The value stays -1 until the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AutoRefillTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the header text and 2 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AutoRefillTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (View) bindings[2]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.headerText.setTag((java.lang.Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x2, which the 0x3 mask in executeBindings still
            // catches.
            mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the itemState id is accepted; every other id returns false.
        if (BR.itemState == variableId) {
            setItemState((PaymentTitleItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable PaymentTitleItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the same lock the setters use, so a bit set by a concurrent setter
            // survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgTitle = null;
        PaymentTitleItemState paymentTitleItemState = this.itemState;

        // 0x3 is the item-state bit (0x1) plus the full-refresh bit (0x2). A null item state
        // leaves msgTitle null, and that null is still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (paymentTitleItemState != null) {
                // read itemState.title
                msgTitle = paymentTitleItemState.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read paymentHeaderText.setText(String)
            TextViewBindingAdapter.setText(this.headerText, msgTitle);
        }
    }

}
