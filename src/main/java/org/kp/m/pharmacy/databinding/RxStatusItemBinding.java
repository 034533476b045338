/*
 * Binds one order-detail status line, a root ConstraintLayout holding rxStatusText, to an
 * RxStatusItemState. It has a single variable, so the flags use only two bits: 0x1 for item state
 * and 0x2 for full invalidate. setRxStatusItemState stores the state, sets 0x1 and requests a
 * rebind. executeBindings then copies the state's status date into rxStatusText.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class RxStatusItemBinding extends ItemOrderDetailsRxStatusBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All ones at first, then 0x2 once the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RxStatusItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: the root at index 0 and the status text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RxStatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rxStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one variable, full invalidate is bit 0x2 here rather than 0x4.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item-state id is accepted; anything else, including a view model id, returns
        // false.
        if (BR.rxStatusItemState == variableId) {
            setRxStatusItemState((org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxStatusItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRxStatusItemState(@Nullable org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxStatusItemState rxStatusItemState) {
        this.itemState = rxStatusItemState;
        synchronized(this) {
            // 0x1 & 0x3 = 0x1, so the next pass reads the status date again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rxStatusItemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the setter's lock, so a state set during the pass triggers
            // its own bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemStateStatusDate = null;
        org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxStatusItemState itemState = this.itemState;

        // The mask 0x3 covers both bits. A null itemState leaves the date null, and that null is
        // still written to the text view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemState != null) {
                    // read itemState.statusDate
                    viewModelItemStateStatusDate = itemState.getStatusDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rxStatusText, viewModelItemStateStatusDate);
        }
    }
    // flag mapping
    //         flag 0 (0x1L): itemState
    //         flag 1 (0x2L): null
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
