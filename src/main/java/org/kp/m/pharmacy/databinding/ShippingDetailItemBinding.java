/*
 * Binds a shipping-detail row in order details: the ShippingDetailItemState's shipped-by text goes
 * to primaryText and its formatted address goes to secondaryText. setShippingDetailItemState
 * stores the state, ORs bit 0x2 and requests a rebind. executeBindings writes both texts when that
 * bit or the full-refresh bit 0x4 is set. setViewModel only stores the view model and sets no
 * flag.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShippingDetailItemBinding extends ItemOrderDetailsShippingDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShippingDetailItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: root 0, primaryText 1 and secondaryText 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ShippingDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and both text views once mapped, and setRootTag then ties
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value; bits 0x2 and 0x4 together make up the 0x6
                // mask.
                mDirtyFlags = 0x4L;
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
        // The viewModel and shippingDetailItemState ids are taken; any other id returns false.
        if (org.kp.m.pharmacy.BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel) variable);
        }
        else if (org.kp.m.pharmacy.BR.shippingDetailItemState == variableId) {
            setShippingDetailItemState((org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.ShippingDetailItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setShippingDetailItemState(@Nullable org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.ShippingDetailItemState ShippingDetailItemState) {
        this.mItemState = ShippingDetailItemState;
        synchronized(this) {
            // The state uses bit 0x2 here, not 0x1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.pharmacy.BR.shippingDetailItemState);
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
            // Flags are copied and cleared under the lock, so a state set during this pass
            // re-marks bit 0x2 for the next rebind.
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.ShippingDetailItemState shippingDetailItemState = this.mItemState;
        java.lang.String shippingDetailItemStateShippedBy = null;
        java.lang.String shippingDetailItemStateFormattedAddress = null;

        // For example, 0x4 after construction and 0x2 after a new state both pass the 0x6 mask.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves both texts null, and they are still written below.
                if (shippingDetailItemState != null) {
                    // read shippingDetailItemState.getShippedBy()
                    shippingDetailItemStateShippedBy = shippingDetailItemState.getShippedBy();
                    // read shippingDetailItemState.getFormattedAddress()
                    shippingDetailItemStateFormattedAddress = shippingDetailItemState.getFormattedAddress();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, shippingDetailItemStateShippedBy);
            // The address goes through setVisibleWithTextOrGone, while the shipped-by value is set
            // as plain text.
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.secondaryText, shippingDetailItemStateFormattedAddress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): shippingDetailItemState
        flag 2 (0x4L): null
    flag mapping end*/
}
